#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for: unpacks the AARs, puts
their classes on the class path, makes R for the app and each library with
Debian's aapt and packs the resources for Robolectric."""
import glob, os, re, subprocess, sys, zipfile

out, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(out, 'classes')
os.makedirs(os.path.join(classes, 'com/android/tools'), exist_ok=True)
os.makedirs(os.path.join(out, 'generated-sources/r'), exist_ok=True)
res, pkgs = ['-S', os.path.join(base, 'src/main/res')], ['com.android.OpenAdSDK']


def fit_for_aapt(path):
    # aapt2 forms that Debian's aapt (v1) doesn't read
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)


for file in sorted(glob.glob(os.path.join(out, 'aar', '*.aar'))):
    aar = file[:-4]
    if not os.path.isdir(aar):
        zipfile.ZipFile(file).extractall(aar)
        for values in glob.glob(os.path.join(aar, 'res', 'values*', '*.xml')):
            fit_for_aapt(values)
        # aapt v1 reads no @id before its @+id: declare every id up front
        ids = set()
        for layout in glob.glob(os.path.join(aar, 'res', '*', '*.xml')):
            ids.update(re.findall(r'@\+id/(\w+)', open(layout, encoding='utf-8').read()))
        if ids:
            os.makedirs(os.path.join(aar, 'res', 'values'), exist_ok=True)
            with open(os.path.join(aar, 'res', 'values', 'aapt_ids.xml'), 'w') as f:
                f.write('<resources>%s</resources>' % ''.join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
    jar = os.path.join(aar, 'classes.jar')
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF')])
    if os.path.isdir(os.path.join(aar, 'res')):
        res += ['-S', os.path.join(aar, 'res')]
    manifest = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', manifest)
    if pkg and os.path.exists(os.path.join(aar, 'R.txt')):
        pkgs.append(pkg.group(1))

assets = os.path.join(base, 'src/main/assets')
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), *res,
                *(['-A', assets] if os.path.isdir(assets) else []), '-I', framework,
                '-J', os.path.join(out, 'generated-sources/r'), '--extra-packages', ':'.join(pkgs),
                '-F', os.path.join(out, 'resources.ap_')], check=True)
with open(os.path.join(classes, 'com/android/tools/test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.ai.aiwenzhangshengchen.xzfzgj\n'
            % (os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(out, 'resources.ap_'), assets))
