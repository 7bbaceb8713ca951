/*
 * One unit of work over the database handed in. For each of the eleven entity types the
 * constructor clones the shared DaoConfig from the DaoMaster's map, gives the clone an identity
 * scope of the requested type, builds the DAO on it and registers the DAO under its entity class.
 * Cloning keeps each session's entity cache apart from other sessions made by the same DaoMaster.
 * DaoHelper keeps one such session and drops it on reset, after which a new one is built on the
 * reopened file.
 */
package com.valsavia.specialword.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each holds this session's identity cache, which clear()
     * empties.
     */
    private final DaoConfig phraseTabBeanDaoConfig;
    private final DaoConfig synonymsBeanDaoConfig;
    private final DaoConfig synonymsLibraryBeanDaoConfig;
    private final DaoConfig emojiTranslateBeanDaoConfig;
    private final DaoConfig sentenceTabJsonBeanDaoConfig;
    private final DaoConfig sensitiveJsonBeanDaoConfig;
    private final DaoConfig movieLinesBeanDaoConfig;
    private final DaoConfig chineseJsonBeanDaoConfig;
    private final DaoConfig englishJsonBeanDaoConfig;
    private final DaoConfig fontJsonBeanDaoConfig;
    private final DaoConfig decorationJsonBeanDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and returned by the getters below.
     */
    private final PhraseTabBeanDao phraseTabBeanDao;
    private final SynonymsBeanDao synonymsBeanDao;
    private final SynonymsLibraryBeanDao synonymsLibraryBeanDao;
    private final EmojiTranslateBeanDao emojiTranslateBeanDao;
    private final SentenceTabJsonBeanDao sentenceTabJsonBeanDao;
    private final SensitiveJsonBeanDao sensitiveJsonBeanDao;
    private final MovieLinesBeanDao movieLinesBeanDao;
    private final ChineseJsonBeanDao chineseJsonBeanDao;
    private final EnglishJsonBeanDao englishJsonBeanDao;
    private final FontJsonBeanDao fontJsonBeanDao;
    private final DecorationJsonBeanDao decorationJsonBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db and uses the registered DAOs for generic calls such as
        // insert(entity).
        super(db);

        // get returns null for a DAO class missing from the map, so clone throws unless DaoMaster
        // registered all eleven classes.
        phraseTabBeanDaoConfig = daoConfigMap.get(PhraseTabBeanDao.class).clone();
        // With IdentityScopeType.Session an entity loaded twice by id comes back as the same
        // object; None skips the cache.
        phraseTabBeanDaoConfig.initIdentityScope(type);

        synonymsBeanDaoConfig = daoConfigMap.get(SynonymsBeanDao.class).clone();
        synonymsBeanDaoConfig.initIdentityScope(type);

        synonymsLibraryBeanDaoConfig = daoConfigMap.get(SynonymsLibraryBeanDao.class).clone();
        synonymsLibraryBeanDaoConfig.initIdentityScope(type);

        emojiTranslateBeanDaoConfig = daoConfigMap.get(EmojiTranslateBeanDao.class).clone();
        emojiTranslateBeanDaoConfig.initIdentityScope(type);

        sentenceTabJsonBeanDaoConfig = daoConfigMap.get(SentenceTabJsonBeanDao.class).clone();
        sentenceTabJsonBeanDaoConfig.initIdentityScope(type);

        sensitiveJsonBeanDaoConfig = daoConfigMap.get(SensitiveJsonBeanDao.class).clone();
        sensitiveJsonBeanDaoConfig.initIdentityScope(type);

        movieLinesBeanDaoConfig = daoConfigMap.get(MovieLinesBeanDao.class).clone();
        movieLinesBeanDaoConfig.initIdentityScope(type);

        chineseJsonBeanDaoConfig = daoConfigMap.get(ChineseJsonBeanDao.class).clone();
        chineseJsonBeanDaoConfig.initIdentityScope(type);

        englishJsonBeanDaoConfig = daoConfigMap.get(EnglishJsonBeanDao.class).clone();
        englishJsonBeanDaoConfig.initIdentityScope(type);

        fontJsonBeanDaoConfig = daoConfigMap.get(FontJsonBeanDao.class).clone();
        fontJsonBeanDaoConfig.initIdentityScope(type);

        decorationJsonBeanDaoConfig = daoConfigMap.get(DecorationJsonBeanDao.class).clone();
        decorationJsonBeanDaoConfig.initIdentityScope(type);

        // Each DAO reads its config when built, so the configs must be scoped first, as above.
        phraseTabBeanDao = new PhraseTabBeanDao(phraseTabBeanDaoConfig, this);
        synonymsBeanDao = new SynonymsBeanDao(synonymsBeanDaoConfig, this);
        synonymsLibraryBeanDao = new SynonymsLibraryBeanDao(synonymsLibraryBeanDaoConfig, this);
        emojiTranslateBeanDao = new EmojiTranslateBeanDao(emojiTranslateBeanDaoConfig, this);
        sentenceTabJsonBeanDao = new SentenceTabJsonBeanDao(sentenceTabJsonBeanDaoConfig, this);
        sensitiveJsonBeanDao = new SensitiveJsonBeanDao(sensitiveJsonBeanDaoConfig, this);
        movieLinesBeanDao = new MovieLinesBeanDao(movieLinesBeanDaoConfig, this);
        chineseJsonBeanDao = new ChineseJsonBeanDao(chineseJsonBeanDaoConfig, this);
        englishJsonBeanDao = new EnglishJsonBeanDao(englishJsonBeanDaoConfig, this);
        fontJsonBeanDao = new FontJsonBeanDao(fontJsonBeanDaoConfig, this);
        decorationJsonBeanDao = new DecorationJsonBeanDao(decorationJsonBeanDaoConfig, this);

        // Lets the session's generic methods route by class, e.g. insert of a ChineseJsonBean goes
        // to chineseJsonBeanDao.
        registerDao(PhraseTabBean.class, phraseTabBeanDao);
        registerDao(SynonymsBean.class, synonymsBeanDao);
        registerDao(SynonymsLibraryBean.class, synonymsLibraryBeanDao);
        registerDao(EmojiTranslateBean.class, emojiTranslateBeanDao);
        registerDao(SentenceTabJsonBean.class, sentenceTabJsonBeanDao);
        registerDao(SensitiveJsonBean.class, sensitiveJsonBeanDao);
        registerDao(MovieLinesBean.class, movieLinesBeanDao);
        registerDao(ChineseJsonBean.class, chineseJsonBeanDao);
        registerDao(EnglishJsonBean.class, englishJsonBeanDao);
        registerDao(FontJsonBean.class, fontJsonBeanDao);
        registerDao(DecorationJsonBean.class, decorationJsonBeanDao);
    }

    public void clear() {
        // Emptying the identity caches makes later loads read rows from the database again, which
        // matters when rows change outside these DAOs.
        phraseTabBeanDaoConfig.clearIdentityScope();
        synonymsBeanDaoConfig.clearIdentityScope();
        synonymsLibraryBeanDaoConfig.clearIdentityScope();
        emojiTranslateBeanDaoConfig.clearIdentityScope();
        sentenceTabJsonBeanDaoConfig.clearIdentityScope();
        sensitiveJsonBeanDaoConfig.clearIdentityScope();
        movieLinesBeanDaoConfig.clearIdentityScope();
        chineseJsonBeanDaoConfig.clearIdentityScope();
        englishJsonBeanDaoConfig.clearIdentityScope();
        fontJsonBeanDaoConfig.clearIdentityScope();
        decorationJsonBeanDaoConfig.clearIdentityScope();
    }

    public PhraseTabBeanDao getPhraseTabBeanDao() {
        // Every getter returns the DAO built in the constructor, so all callers of one session
        // share its identity cache.
        return phraseTabBeanDao;
    }

    public SynonymsBeanDao getSynonymsBeanDao() {
        return synonymsBeanDao;
    }

    public SynonymsLibraryBeanDao getSynonymsLibraryBeanDao() {
        return synonymsLibraryBeanDao;
    }

    public EmojiTranslateBeanDao getEmojiTranslateBeanDao() {
        return emojiTranslateBeanDao;
    }

    public SentenceTabJsonBeanDao getSentenceTabJsonBeanDao() {
        return sentenceTabJsonBeanDao;
    }

    public SensitiveJsonBeanDao getSensitiveJsonBeanDao() {
        return sensitiveJsonBeanDao;
    }

    public MovieLinesBeanDao getMovieLinesBeanDao() {
        return movieLinesBeanDao;
    }

    public ChineseJsonBeanDao getChineseJsonBeanDao() {
        // The DAO for CHINESE_JSON_BEAN; its loads go through this session's cache for that table.
        return chineseJsonBeanDao;
    }

    public EnglishJsonBeanDao getEnglishJsonBeanDao() {
        return englishJsonBeanDao;
    }

    public FontJsonBeanDao getFontJsonBeanDao() {
        return fontJsonBeanDao;
    }

    public DecorationJsonBeanDao getDecorationJsonBeanDao() {
        // The last of the getters; a new entity adds its config, DAO, registration, clear call and
        // getter in the same pattern.
        return decorationJsonBeanDao;
    }

}
