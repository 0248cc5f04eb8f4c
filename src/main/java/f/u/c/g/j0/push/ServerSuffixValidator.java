/*
 * Checks that the push server suffix configured for the app belongs to the same cluster as its
 * access id, by comparing the first three characters of the id with the prefix mapped from the
 * suffix.
 */
package f.u.c.g.j0.push;

import android.content.Context;

import com.tencent.tpns.baseapi.XGApiConfig;
import com.teltevex.vep.utils.tpush.util.Constants;

/**
 * 下面根据Android AppId 判断域名与 ServerSuffix 是否对应
 */
public class ServerSuffixValidator {

    public static boolean isMatchingDomain(Context context) {
        // The id is turned into a string here; the check below requires exactly 10 characters.
        String accessId = String.valueOf(XGApiConfig.getAccessId(context));
        // 获取当前推送的服务域名
        String serverSuffix = XGApiConfig.getServerSuffix(context);
        // 如果没有设置服务域名，或者未获取AndroidAppId，或者AndroidAppId不是10位，则不进行服务域名匹配
        if (serverSuffix == null || serverSuffix.isEmpty() || accessId == null || accessId.isEmpty() || accessId.length() != 10) {
            return false;
        }
        // 获取服务域名与AppId前缀的映射
        String suffix = Constants.DomainAccessIdMatchEnum.matcher(serverSuffix);
        // 如果没有对应的AppId前缀，则不进行服务域名匹配
        if (suffix == null || suffix.isEmpty()) {
            PushLog.warn("current push serviceSuffix does not match any cluster, please check your configuration for META-DATA key \"XG_SERVER_SUFFIX\"");
            return false;
        }
        // 截取当前的AndroidAppId前缀
        String prefix = accessId.substring(0, 3);
        // 如果Android AppId前缀与服务域名前缀匹配，表示登录了正确的域名
        return prefix.equals(suffix);
    }
}
