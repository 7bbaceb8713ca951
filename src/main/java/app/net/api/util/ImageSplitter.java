/*
 * Cuts one Bitmap into a list of sub-bitmaps in one of nine fixed layouts, picked by split's mode
 * number. Every layout except the halves and the nine-grid is measured in columns of width / 3
 * (truncated), and the lowest row gets whatever height is left over. Each piece comes from
 * Bitmap.createBitmap, which throws IllegalArgumentException when a rectangle has zero or negative
 * size or runs past the source. split turns that exception into a null result, while direct calls
 * to the layout methods let it propagate.
 */
package app.net.api.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片分割工具类。
 * <p>
 * 支持多种分割模式。
 */
public class ImageSplitter {


    /**
     * 根据指定模式分割图片。
     *
     * @param source 原始图片
     * @param mode   分割模式，未知模式按九宫格处理
     * @return 分割后的图片列表，图片为空或分割参数非法时返回 null
     */
    public static List<Bitmap> split(Bitmap source, int mode) {
        if (source == null) {
            return null;
        }
        try {


            // Mode n from 0 to 7 yields n + 2 pieces, and any other value falls through to the
            // nine-grid, which also yields 9.
            switch (mode) {

                case 0:
                    return splitHalves(source);
                case 1:
                    return splitLeftWideRightStack(source);

                case 2:
                    return splitTopWideBottomThirds(source);

                case 3:
                    return splitTopSquaresBottomThirds(source);
                case 4:
                    return splitSquaresAndBottomRow(source);
                case 5:
                    return splitFourTopThreeBottom(source);
                case 6:
                    return splitTwoSquaresAndBottomThree(source);

                case 7:
                    return splitSquareGridMixed(source);

                default:
                    return splitNineGrid(source);


            }
        } catch (IllegalArgumentException e) {
            // A source too small for the chosen layout ends here, for example one whose height
            // does not exceed the top rows, and split returns null.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * For a 300x500 source, partW is 100, so the left piece is 200x500, the right-top piece is
     * 100x100 at (200, 0) and the right-bottom piece is 100x400 at (200, 100).
     */
    public static List<Bitmap> splitLeftWideRightStack(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);



        int width = source.getWidth();
        int height = source.getHeight();

        int partW = width / 3; // 基础宽度单位
        int bigW = partW * 2; // 大图宽度
        int smallH = partW; // 小图高度
        int bigH = height - smallH; // 大图高度


        result.add(Bitmap.createBitmap(source, 0, 0, bigW, height)); // 左侧大图
        result.add(Bitmap.createBitmap(source, bigW, 0, partW, smallH)); // 右上小图
        result.add(Bitmap.createBitmap(source, bigW, smallH, partW, bigH)); // 右下大图

        return result;
    }

    public static List<Bitmap> splitTopWideBottomThirds(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);

        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        int topH = partW * 2;
        int bottomH = height - topH;

        // The top piece spans partW * 3 rather than the full width, so one or two pixel columns on
        // the right are left out when the width is not a multiple of 3.
        result.add(Bitmap.createBitmap(source, 0, 0, partW * 3, topH)); // 上部大图
        // 下部三图
        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, topH, partW, bottomH));
        }
        return result;
    }

    public static List<Bitmap> splitTopSquaresBottomThirds(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);


        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        // The two top squares have side partW * 3 / 2, so together they cover the three columns.
        // With width 300 the side is 150, the squares sit at x 0 and x 150, and the bottom row
        // starts at y 150.
        int topH = partW * 3 / 2;
        int bottomH = height - topH;

        result.add(Bitmap.createBitmap(source, 0, 0, topH, topH)); // 上部左图
        result.add(Bitmap.createBitmap(source, topH, 0, topH, topH)); // 上部右图

        // 下部三图
        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, topH, partW, bottomH));
        }

        return result;
    }

    public static List<Bitmap> splitSquaresAndBottomRow(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);

        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        // With width 300, bigH is 200 and acts as the square's side and as the offset of
        // everything beside and below it. The right pieces are 100x100 at (200, 0) and (200, 100),
        // and the bottom row starts at y 200.
        int bigH = partW * 2;
        int partH = partW; // 基础高度单位
        int smallH = height - bigH;

        result.add(Bitmap.createBitmap(source, 0, 0, bigH, bigH)); // 左侧大图
        result.add(Bitmap.createBitmap(source, bigH, 0, partW, partH)); // 右上图
        result.add(Bitmap.createBitmap(source, bigH, partH, partW, partH)); // 右下图
        // 下部三图

        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, bigH, partW, smallH));
        }


        return result;
    }

    public static List<Bitmap> splitSquareGridMixed(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);

        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        int bigH = partW * 2;
        int partH = partW;
        // Three rows of partW blocks sit above the strip, so the strip starts at y partW * 3 (300
        // for width 300) and needs a source taller than that.
        int smallH = height - (partH * 3);

        result.add(Bitmap.createBitmap(source, 0, 0, bigH, bigH)); // 左上大方块
        result.add(Bitmap.createBitmap(source, bigH, 0, partW, partH)); // 右上方块
        result.add(Bitmap.createBitmap(source, bigH, partH, partW, partH)); // 右中方块
        result.add(Bitmap.createBitmap(source, 0, bigH, partW, partH)); // 左下方块
        result.add(Bitmap.createBitmap(source, partW, bigH, partW, partH)); // 中下方块
        result.add(Bitmap.createBitmap(source, bigH, bigH, partW, partH)); // 右下方块
        // 底部条形


        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, partW * 3, partW, smallH));
        }


        return result;
    }

    public static List<Bitmap> splitFourTopThreeBottom(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);
        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        // With width 300, the top piece is 300x200, the middle blocks are 100x100 at y 200, and
        // the bottom row starts at y 300.
        int topW = partW * 3;
        int topH = partW * 2;
        int smallH = height - partW * 3;


        result.add(Bitmap.createBitmap(source, 0, 0, topW, topH)); // 上部大图
        // 中层三图

        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, topH, partW, partW));
        }


        // 底部三图

        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, partW * 3, partW, smallH));
        }


        return result;
    }

    public static List<Bitmap> splitHalves(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);
        int width = source.getWidth();
        int height = source.getHeight();
        // An odd width drops the last pixel column, because both halves are width / 2 wide.
        int partW = width / 2;
        result.add(Bitmap.createBitmap(source, 0, 0, partW, height));
        result.add(Bitmap.createBitmap(source, partW, 0, partW, height));
        return result;
    }

    public static List<Bitmap> splitTwoSquaresAndBottomThree(Bitmap source) throws IllegalArgumentException {
        List<Bitmap> result = new ArrayList<>(2);

        int width = source.getWidth();
        int height = source.getHeight();


        int partW = width / 3;
        int topH = partW * 3 / 2;
        int midH = partW;
        int smallH = height - (partW * 5 / 2);


        result.add(Bitmap.createBitmap(source, 0, 0, topH, topH)); // 上部左图
        result.add(Bitmap.createBitmap(source, topH, 0, topH, topH)); // 上部右图

        // 中部三图
        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, topH, partW, midH));
        }


        // For any integer partW, partW * 5 / 2 equals topH + midH, so the bottom row starts
        // directly under the middle row. With width 300 that is y 250.
        int topHeight = partW * 5 / 2;
        // 底部三图
        for (int i = 0; i < 3; i++) {
            result.add(Bitmap.createBitmap(source, i * partW, topHeight, partW, smallH));
        }


        return result;
    }


    public static List<Bitmap> splitNineGrid(Bitmap source) {
        List<Bitmap> result = new ArrayList<>(9);


        int width = source.getWidth();
        int height = source.getHeight();
        int partW = width / 3;
        // Pieces are added row by row, left to right, so a piece's index is 3 * row + column. A
        // width or height below 3 gives zero-size pieces, and createBitmap throws.
        int partH = height / 3;


        // 九宫格切割
        for (int i = 0; i < 3; i++) {

            for (int j = 0; j < 3; j++) {

                result.add(Bitmap.createBitmap(source, j * partW, i * partH, partW, partH));
            }
        }


        return result;

    }

}
