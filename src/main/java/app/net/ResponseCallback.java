/*
 * Adapts the base class's two hooks into onError and onSuccess. c receives a failure, prints it
 * and passes it to onError after toNetsException turns timeout, host, socket and server exceptions
 * into NetsException codes. e receives a parsed response. A null response becomes a code 104 error
 * through c. For a BaseBean, code 0 passes quietly, while 303, 403 or 10000 toast the message and
 * run the login-expired handler without calling onSuccess. Any other code toasts the message but
 * still reaches onSuccess.
 */
package app.net;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.vep.api.NetsException;
import com.teltevex.vep.bean.BaseBean;

import component.net.exception.NetWorkException;

import app.util.ActivityUtils;
import app.util.JsonHelper;
import app.util.ToastUtils;

import g.b.b.d_2;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class ResponseCallback<T> extends d_2<T> {
    @Override
    public void c(Exception error) {
        super.c(error);
        error.printStackTrace();
        onError(toNetsException(error));
    }

    /**
     * Exceptions matching none of the branches are returned unchanged.
     */
    public static Exception toNetsException(Exception e) {
        if(e instanceof SocketTimeoutException){
            //连接超时
            e = new NetsException(102, "网络连接超时");
        }else if(e instanceof ConnectTimeoutException){
            //连接超时
            e = new NetsException(102, "网络连接超时");
        }else if (e instanceof UnknownHostException || e instanceof ConnectException){
            //主机地址未知或无法访问主机
            ToastUtils.show("网络状态异常");
            // Only this branch also shows a toast itself, before onError runs.
            e = new NetsException(101, "网络状态异常");
        }
        else if (e instanceof NetWorkException){
            //服务器出错
            e = new NetsException(103, "服务器异常");
        }
        else if (e instanceof SocketException)
        {
            // Reached only by SocketException types not caught above; ConnectException is a
            // subclass, which is why its branch must come first.
            e = new NetsException(103, "您的网络已断开");
        }

        return e;
    }

    @Override
    public void e(T response) {
        super.e(response);
        // Routing through c gives onError code 104 and skips onSuccess.
        if (response == null) {
            c(new NetsException(104, "解析出错"));
            return;
        }

        LogUtil.i("response_data=" + JsonHelper.getInstance().toJson(response));
        if(response instanceof BaseBean){
            BaseBean baseBean = (BaseBean)response;

            int status = baseBean.getCode();
            String msg = baseBean.getMessage();
            if(status == 0){
                //do nothing
            }else if(status == 303 || status == 403 || status == 10000){
                ToastUtils.show(msg);
                ActivityUtils.onLoginExpired();
                return;
            }else {
                //error
                ToastUtils.show(msg);
            }
        }
        // Reached by non-BaseBean responses and by every code except the three login-expired ones.
        onSuccess(response);
    }
    public abstract void onError(Exception error);

    public abstract void onSuccess(T response);
}
