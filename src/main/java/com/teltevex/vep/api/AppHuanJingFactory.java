/*
 * Defines four fixed environment configurations (test, fat, uat and production). Each holds an API
 * domain, H5 and static page URLs, an origin, a live URL, a data sink URL, a bare host name and a
 * saas id and name. getCurrentModel resolves the active one: a debug selection held by DebugConfig
 * wins, otherwise Flags.enabled chooses fat, else production. getSelectModels offers the same four
 * static instances as SelectModel choices, and their values are what getCurrentModel later reads
 * back. The models are public mutable statics shared by every caller.
 */
package com.teltevex.vep.api;

import com.teltevex.vep.bean.SelectModel;

import app.net.Flags;
import app.util.DebugConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppHuanJingFactory {
    /**
     * Built with chained setters that return this. The three non-production models share saas id
     * 174 and the project=default sink, while production uses 166 and project=production; all four
     * use the same static page URL.
     */
    public static AppDataModel testModel = new AppDataModel().setName("test环境")
            .setDomain("https://api.test.example/")
            .setH5Url("https://h5.test.example/")
            .setOriginURl("https://h5.test.example")
            .setScUrl("https://datasink.example/sa?project=default")
            .setLiveURL("https://live.test.example/")
            .setGetSSid("h5.test.example")
            .setH5StaticPageUrl("https://static-page.example/")
            .setSaasId("174").setSaasName("C平台项目");

    public static AppDataModel fatModel = new AppDataModel().setName("fat环境")
            .setDomain("https://api.fat.example/")
            .setH5Url("https://h5.fat.example/")
            .setOriginURl("https://h5.fat.example")
            .setScUrl("https://datasink.example/sa?project=default")
            .setLiveURL("https://live.fat.example/")
            .setGetSSid("h5.fat.example")
            .setH5StaticPageUrl("https://static-page.example/")
            .setSaasId("174").setSaasName("C平台项目");

    public static AppDataModel uatModel = new AppDataModel().setName("uat环境")
            .setDomain("https://api.uat.example/")
            .setH5Url("https://h5.uat.example/")
            .setOriginURl("https://h5.uat.example")
            .setScUrl("https://datasink.example/sa?project=default")
            .setLiveURL("https://live.uat.example/")
            .setGetSSid("h5.uat.example")
            .setH5StaticPageUrl("https://static-page.example/")
            .setSaasId("174").setSaasName("C平台项目");

    public static AppDataModel prodModel = new AppDataModel().setName("生产环境")
            .setDomain("https://api.example/")
            .setH5Url("https://h5.example/")
            .setOriginURl("https://h5.example")
            .setScUrl("https://datasink.example/sa?project=production")
            .setLiveURL("https://live.example/")
            .setGetSSid("h5.example")
            .setH5StaticPageUrl("https://static-page.example/")
            .setSaasId("166").setSaasName("演示机构");

    /**
     * NetUtil and NetUtil2 call this for every origin header, so a new debug selection changes
     * that header immediately.
     */
    public static AppDataModel getCurrentModel() {
        final SelectModel selectedModel = DebugConfig.getInstance().getSelectedModel();
        if (selectedModel != null) {
            Object value = selectedModel.getValue();
            // A null selection value, or one that is not an AppDataModel, falls through to the
            // flag check instead of failing.
            if (value != null && value instanceof AppDataModel) {
                return (AppDataModel) value;
            }
        }
        // Without a valid debug selection only fat or production can be returned; test and uat are
        // reachable solely through the selection.
        if(Flags.enabled){
            return fatModel;
        }
        return prodModel;
    }

    /**
     * Builds a new list on each call, ordered test, fat, uat, production. Every entry starts
     * unselected, is labelled with the model's name and carries the shared static model itself as
     * its value.
     */
    public static List<SelectModel> getSelectModels() {
        List<SelectModel> selectModels = new ArrayList<>();
        selectModels.add(new SelectModel(false, testModel.getName(), testModel));
        selectModels.add(new SelectModel(false, fatModel.getName(), fatModel));
        selectModels.add(new SelectModel(false, uatModel.getName(), uatModel));
        selectModels.add(new SelectModel(false, prodModel.getName(), prodModel));
        return selectModels;
    }

    /**
     * Mutable holder with public fields whose setters return this for chaining. The fixed
     * serialVersionUID means Java serialization does not derive an id from the class shape.
     */
    public static class AppDataModel implements Serializable {
        public static final long serialVersionUID = -5185932007320816786L;
        public String h5StaticPageUrl;
        public String domain;
        public String h5Url;
        public String liveURL;
        /**
         * Unlike domain and h5Url, this value has no trailing slash in any model; NetUtil sends it
         * as the origin header and common parameter.
         */
        public String originURl;
        public String scUrl;
        public String name;
        public String saasId;
        public String saasName;
        /**
         * Holds a bare host name with no scheme or path, e.g. h5.example for production.
         */
        public String getSSid;


        public String getDomain() {
            return domain;
        }

        public String getGetSSid() {
            return getSSid;
        }

        public String getH5StaticPageUrl() {
            return h5StaticPageUrl;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getLiveURL() {
            return liveURL;
        }

        public String getName() {
            return name;
        }

        public String getOriginURl() {
            return originURl;
        }

        public String getSaasId() {
            return saasId;
        }

        public String getSaasName() {
            return saasName;
        }

        public String getScUrl() {
            return scUrl;
        }

        public AppDataModel setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public AppDataModel setGetSSid(String getSSid) {
            this.getSSid = getSSid;
            return this;
        }

        public AppDataModel setH5StaticPageUrl(String h5StaticPageUrl) {
            this.h5StaticPageUrl = h5StaticPageUrl;
            return this;
        }

        public AppDataModel setH5Url(String h5Url) {
            this.h5Url = h5Url;
            return this;
        }

        public AppDataModel setLiveURL(String liveURL) {
            this.liveURL = liveURL;
            return this;
        }

        public AppDataModel setName(String name) {
            this.name = name;
            return this;
        }

        public AppDataModel setOriginURl(String originURl) {
            this.originURl = originURl;
            return this;
        }

        public AppDataModel setSaasId(String saasId) {
            this.saasId = saasId;
            return this;
        }

        public AppDataModel setSaasName(String saasName) {
            this.saasName = saasName;
            return this;
        }

        public AppDataModel setScUrl(String scUrl) {
            this.scUrl = scUrl;
            return this;
        }
    }
}
