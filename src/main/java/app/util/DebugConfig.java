package app.util;

import android.text.TextUtils;

import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.SelectModel;

import java.net.URI;

import app.storage.PrefsCache;

/**
 * The backend environment chosen outside the code, which AppHuanJingFactory uses before its own
 * default. The choice is a setting, read in this order, the first non-empty one winning:
 * <ol>
 * <li>the JVM system property {@value #PROPERTY} (tests, a Robolectric start command);</li>
 * <li>the environment variable {@value #ENV};</li>
 * <li>the string {@value #PREF_KEY} in the app's preferences (PrefsCache, file "data_sp").</li>
 * </ol>
 * Its value is either a base URL such as "http://127.0.0.1:8080/", which points every endpoint of
 * the app at that server, or the start of a preset's name ("test", "fat", "uat"). With no setting
 * nothing is selected. NetUtil keeps the API base it read when it was loaded, so the setting must
 * be in place before the first request.
 */
public class DebugConfig {

    public static final String PROPERTY = "vep.apiBase";
    public static final String ENV = "VEP_API_BASE";
    public static final String PREF_KEY = "debug_api_base";

    private static DebugConfig instance;

    private String lastSetting;
    private SelectModel lastModel;

    public static synchronized DebugConfig getInstance() {
        if (instance == null) {
            instance = new DebugConfig();
        }
        return instance;
    }

    /**
     * The selected environment, its value an AppHuanJingFactory.AppDataModel; null when no setting
     * is made or it names neither a URL nor a preset. The same setting gives the same instance.
     */
    public synchronized SelectModel getSelectedModel() {
        String setting = readSetting();
        if (TextUtils.isEmpty(setting)) {
            return null;
        }
        if (!setting.equals(lastSetting)) {
            lastModel = toModel(setting);
            lastSetting = setting;
        }
        return lastModel;
    }

    private static String readSetting() {
        String value = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(value)) {
            value = System.getenv(ENV);
        }
        if (TextUtils.isEmpty(value) && MyApplication.getAppContext() != null) {
            value = PrefsCache.getInstance().getString(PREF_KEY);
        }
        return value == null ? null : value.trim();
    }

    /**
     * A URL becomes a model whose every address lies under it (API at the base, web pages under
     * h5/, live/ and static/, analytics at sa), with the tenant of the test preset. Any other
     * value picks the first preset whose name starts with it, ignoring case.
     */
    private static SelectModel toModel(String setting) {
        String lower = setting.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            String base = setting.endsWith("/") ? setting : setting + "/";
            String authority;
            try {
                authority = URI.create(base).getAuthority();
            } catch (IllegalArgumentException e) {
                authority = null;
            }
            AppHuanJingFactory.AppDataModel preset = AppHuanJingFactory.testModel;
            AppHuanJingFactory.AppDataModel model = new AppHuanJingFactory.AppDataModel().setName("local")
                    .setDomain(base)
                    .setH5Url(base + "h5/")
                    .setOriginURl(base.substring(0, base.length() - 1))
                    .setScUrl(base + "sa?project=default")
                    .setLiveURL(base + "live/")
                    .setGetSSid(authority == null ? base : authority)
                    .setH5StaticPageUrl(base + "static/")
                    .setSaasId(preset.getSaasId()).setSaasName(preset.getSaasName());
            return new SelectModel(true, model.getName(), model);
        }
        for (SelectModel preset : AppHuanJingFactory.getSelectModels()) {
            String title = preset.getTitle();
            if (title != null && title.toLowerCase().startsWith(lower)) {
                return new SelectModel(true, title, preset.getValue());
            }
        }
        return null;
    }
}
