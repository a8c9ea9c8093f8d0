package com.dralenor.hunrenyuan.util;

/**
 * Names for the course codes the beans carry.
 */
public class CourseTextUtil {

    /**
     * Difficulty 1 to 5 runs from entry level up to professional. Any other code reads as entry
     * level.
     */
    public static String getLevelName(int difficulty) {
        switch (difficulty) {
            case 2:
                return "初级";
            case 3:
                return "中级";
            case 4:
                return "高级";
            case 5:
                return "专业";
            default:
                return "入门";
        }
    }

    /**
     * Charge type 1 is paid, 2 free for a limited time; any other code reads as free.
     */
    public static String getChargeName(int chargeType) {
        switch (chargeType) {
            case 1:
                return "收费";
            case 2:
                return "限时免费";
            default:
                return "免费";
        }
    }

    /**
     * The title of a course list: 0 recommended, 1 hot, 2 limited-time free.
     */
    public static String getCourseTag(int type) {
        switch (type) {
            case 1:
                return "热门";
            case 2:
                return "限免";
            default:
                return "推荐";
        }
    }
}
