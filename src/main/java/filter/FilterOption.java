/*
 * Supplies the choices and display labels for job-search filters. Four static lists hold the
 * selectable options for each filter, and each list starts with the only pre-selected entry, whose
 * value is empty. A lazily created shared instance carries code-to-label maps, which are filled
 * only by the no-argument constructor. Its getters turn a numeric code string into a label, or
 * into an empty string when the code is unknown. Adapters read the lists to draw option chips and
 * read the shared instance to label job cards.
 */
package filter;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterOption {
    /**
     * Arrays.asList gives fixed-size lists: entries can't be added or removed, but their public
     * fields can change. Because the lists are static, a change to selected is seen by every
     * screen that shows the same list.
     */
    public static List<FilterOption> PROPERTY_OPTIONS = Arrays.asList(
            new FilterOption("不限", true, 0, ""),
            new FilterOption("五险一金", false, 1, "1"),
            new FilterOption("加班补助", false, 2, "2"),
            new FilterOption("交通补助", false, 3, "3"),
            new FilterOption("通讯补助", false, 4, "4"),
            new FilterOption("带薪年假", false, 5, "5"),
            new FilterOption("员工旅游", false, 6, "6"));

    public static List<FilterOption> EXPERIENCE_OPTIONS = Arrays.asList(
            new FilterOption("不限", true, 0, ""),
            new FilterOption("应届毕业生", false, 1, "1"),
            new FilterOption("3年以下", false, 2, "2"),
            new FilterOption("3-5年", false, 3, "3"),
            new FilterOption("5年以上", false, 4, "4"));

    public static List<FilterOption> EDUCATION_OPTIONS = Arrays.asList(
            new FilterOption("不限", true, 0, ""),
            new FilterOption("高中", false, 1, "1"),
            new FilterOption("大专", false, 2, "2"),
            new FilterOption("本科", false, 3, "3"),
            new FilterOption("硕士", false, 4, "4"),
            new FilterOption("博士", false, 5, "5"));

    /**
     * The values 201 to 213 are the same keys as the 2xx entries of salaryNames. For example, the
     * option with value "203" is labelled by getSalaryName("203") with the same text.
     */
    public static List<FilterOption> SALARY_OPTIONS = Arrays.asList(
            new FilterOption("不限", true, 0, ""),
            new FilterOption("2k以下", false, 1, "201"),
            new FilterOption("2-4k", false, 2, "202"),
            new FilterOption("4-6k", false, 3, "203"),
            new FilterOption("6-8k", false, 4, "204"),
            new FilterOption("8-10k", false, 5, "205"),
            new FilterOption("10-12k", false, 6, "206"),
            new FilterOption("12-14k", false, 7, "207"),
            new FilterOption("14-16k", false, 8, "208"),
            new FilterOption("16-18k", false, 9, "209"),
            new FilterOption("18-20k", false, 10, "210"),
            new FilterOption("20-30k", false, 11, "211"),
            new FilterOption("30-50k", false, 12, "212"),
            new FilterOption("50k以上", false, 13, "213"));

    /**
     * Shared instance that holds the filled label maps. It is built on the first getInstance call
     * and reused after that, so the maps are built only once.
     */
    public static FilterOption instance;
    public static FilterOption getInstance() {
        if (instance == null) {
            instance = new FilterOption();
        }
        return instance;
    }
    public String name;
    /**
     * Boxed Boolean. FilterOptionAdapter unboxes it in an if statement, so every option it draws
     * needs a non-null value.
     */
    public Boolean selected;
    public String value;
    // index is accepted but not stored
    public FilterOption(String name, Boolean selected,int  index,String value) {
        this.name = name;
        this.selected = selected;
        this.value = value;
    }
    /**
     * Keyed by code strings. Field initializers run in both constructors, but only the no-argument
     * constructor fills these maps, so instances made by the four-argument constructor keep them
     * empty.
     */
    public Map<String,String> educationNames = new HashMap<>();
    public Map<String,String> experienceNames = new HashMap<>();
    public Map<String,String> jobTypeNames = new HashMap<>();
    public Map<String,String> salaryNames = new HashMap<>();
    /**
     * Returns the mapped label, or "" when the map is null, the code is absent or the label is
     * empty. For example, "3" gives the label stored under "3", and "9" gives "".
     */
    public String getExperienceName(String value) {
        String str = "";
        if (experienceNames != null) {
            if (!TextUtils.isEmpty(experienceNames.get(value))) {
                str = experienceNames.get(value);
            }
        }
        return str;

    }
    /**
     * Same lookup as getExperienceName. The map also holds a "6" entry, a code that
     * EDUCATION_OPTIONS doesn't use.
     */
    public String getEducationName(String value) {
        String str = "";
        if (educationNames != null) {
            if (!TextUtils.isEmpty(educationNames.get(value))) {
                str = educationNames.get(value);
            }
        }
        return str;

    }
    /**
     * Only the codes "1" and "2" exist, so any other job type code yields "" and
     * TalentRecruitAdapter hides that field.
     */
    public String getJobTypeName(String value) {
        String str = "";
        if (jobTypeNames != null) {
            if (!TextUtils.isEmpty(jobTypeNames.get(value))) {
                str = jobTypeNames.get(value);
            }
        }
        return str;

    }
    /**
     * Looks the code up across two code families, 101–107 and 201–214. The static SALARY_OPTIONS
     * list only uses 201–213.
     */
    public String getSalaryName(String value) {
        String str = "";
        if (salaryNames != null) {
            if (!TextUtils.isEmpty(salaryNames.get(value))) {
                str = salaryNames.get(value);
            }
        }
        return str;

    }


    /**
     * Fills all four label maps. Each call builds fresh maps, and getInstance is what keeps this
     * to a single build.
     */
    public FilterOption() {
        educationNames.put("1","高中");
        educationNames.put("2","大专");
        educationNames.put("3","本科");
        educationNames.put("4","硕士");
        educationNames.put("5","博士");
        educationNames.put("6","不限");
        experienceNames.put("1","应届毕业生");
        experienceNames.put("2","3年以下");
        experienceNames.put("3","3-5年");
        experienceNames.put("4","5年以上");
        experienceNames.put("5","不限");
        jobTypeNames.put("1","全职");
        jobTypeNames.put("2","兼职");
        salaryNames.put("101","10万以下");
        salaryNames.put("102","10-15万");
        salaryNames.put("103","15-20万");
        salaryNames.put("104","20-30万");
        salaryNames.put("105","30-50万");
        salaryNames.put("106","50万以上");
        salaryNames.put("107","面议");
        salaryNames.put("201","2k以下");
        salaryNames.put("202","2-4k");
        salaryNames.put("203","4-6k");
        salaryNames.put("204","6-8k");
        salaryNames.put("205","8-10k");
        salaryNames.put("206","10-12k");
        salaryNames.put("207","12-14k");
        salaryNames.put("208","14-16k");
        salaryNames.put("209","16-18k");
        salaryNames.put("210","18-20k");
        salaryNames.put("211","20-30k");
        salaryNames.put("212","30-50k");
        salaryNames.put("213","50k以上");
        salaryNames.put("214","面议");

    }
}
