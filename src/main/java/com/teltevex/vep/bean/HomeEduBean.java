/*
 * Describes one record as plain public fields plus a nested OtherBean of descriptive strings and
 * string lists, meant to be filled from JSON through Gson. The other field and most OtherBean
 * lists start out empty rather than null. Only the jobRecommend list goes through NUllJsonAdapter.
 * That adapter lets the list adapter from JsonHelper's shared instance read arrays and turns any
 * other value, or a parse failure, into an empty list, so a wrongly typed value there does not
 * fail the whole record.
 */
package com.teltevex.vep.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util.JsonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeEduBean {

    public Integer id;
    public Integer saasId;
    public String approvedTime;
    public String province;
    public String city;
    public String county;
    public String cityName;
    public String provinceName;
    public String countyName;
    public Object createTime;
    public Object updateTime;
    public Object updateTimeS;
    public Object updateTimeE;
    public Object createUserId;
    public Object updateUserId;
    public String regionName;
    /**
     * Created eagerly so other.* can be read on a new instance without a null check.
     */
    public OtherBean other = new OtherBean();
    public Object branchIds;
    public Integer branchId;
    public Integer branchType;
    public String logoImg;
    public String branchName;
    public Object ids;
    public String address;
    public Integer isDel;

    public static class OtherBean {

        public String description;
        public String logoImg;
        public String enterpriseType;
        public String enterpriseScale;
        public String employmentNum;
        public String address;
        public String branchName;
        public String serviceArea;
        public String serviceOrientation;
        public String province;
        public String city;
        public String provinceName;
        public String cityName;
        public String county;
        public String countyName;
        public List<String> keywordTag = new ArrayList<>();
        /**
         * Wildcard lists such as credentials are left null, unlike the initialized lists.
         */
        public List<?> credentials;
        @JsonAdapter(value = NUllJsonAdapter.class)
        public List<JobRecommendBean> jobRecommend = new ArrayList<>();
        public List<String> popularMajor = new ArrayList<>();
        public List<String> industryField = new ArrayList<>();
        public List<String> interestLabel = new ArrayList<>();
        public List<String> serviceAdvantage = new ArrayList<>();
        public List<?> schoolEnterprise;
        public List<?> seniorYear;
        public List<String> popularMajorLabel = new ArrayList<>();

        public static class JobRecommendBean {
            public String title;
            public String url;

        }
    }

    /**
     * Reads the job recommendation list, falling back to an empty list when it cannot be parsed.
     */
    public static class NUllJsonAdapter extends TypeAdapter<List<OtherBean.JobRecommendBean>> {
        @Override
        public void write(JsonWriter out, List<OtherBean.JobRecommendBean> value) throws IOException {
        }

        @Override
        public List<OtherBean.JobRecommendBean> read(JsonReader in) throws IOException {
            List<OtherBean.JobRecommendBean> result = new ArrayList<>();
            try {
                JsonToken token = in.peek();
                // Only an array or JSON null reaches the delegate; a string "" or an object {}
                // yields an empty list.
                if (token != JsonToken.BEGIN_ARRAY && token != JsonToken.NULL) {
                    // Consumes the value so the reader stays at the next name of the enclosing
                    // object.
                    in.skipValue();
                    return result;
                }
                // The adapter for the whole list type is fetched from JsonHelper's shared instance
                // on every read.
                TypeAdapter<List<OtherBean.JobRecommendBean>> typeAdapter = JsonHelper.getInstance().getAdapter(new TypeToken<List<OtherBean.JobRecommendBean>>() {
                });
                result = typeAdapter.read(in);
            } catch (Exception e) {
            }
            // If peeking, skipping or the delegate throws, result is still the empty list made
            // above.
            return result;
        }
    }
}
