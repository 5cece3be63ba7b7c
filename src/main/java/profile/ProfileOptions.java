/*
 * Holds the fixed choices of the profile form. Heights and weights are built as labelled ranges
 * when the class loads.
 */
package profile;

import java.util.Arrays;
import java.util.List;

/** The choices of the profile form. */
public final class ProfileOptions {
  public static final String[] OCCUPATIONS = {"学生", "教师", "医生", "工程师", "设计师", "销售", "自由职业", "其他"};
  public static final String[] INCOMES = {"5千以下", "5千-1万", "1万-2万", "2万-5万", "5万以上"};
  public static final String[] EDUCATIONS = {"高中及以下", "大专", "本科", "硕士", "博士"};
  public static final String[] HEIGHTS = range(150, 200, "cm");
  public static final String[] WEIGHTS = range(40, 100, "kg");
  public static final List<String> TAGS = Arrays.asList("运动", "音乐", "旅行", "电影", "美食", "阅读", "游戏", "摄影");

  /**
   * Builds one label per whole number, both ends included: range(150, 200, "cm") gives 51 labels,
   * "150cm" to "200cm".
   */
  private static String[] range(int from, int to, String unit) {
    String[] labels = new String[to - from + 1];
    for (int i = from; i <= to; i++) labels[i - from] = i + unit;
    return labels;
  }
}
