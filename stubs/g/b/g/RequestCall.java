package g.b.g;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Map;

import component.net.exception.NetWorkException;
import g.b.b.c_2;
import g.b.b.d_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the app's HTTP client library (unidentified; kept under the names its callers use):
 * a built request, sent through OkHttp by {@link #a} (parsed response) or {@link #d} (download into
 * a file). Callbacks run on the main thread unless {@link #c(boolean)} turned that off.
 */
public class RequestCall {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public final g.b.g.d_2 builder;
    public boolean onMainThread = true;

    public RequestCall(g.b.g.d_2 builder) {
        this.builder = builder;
    }

    /** Whether the callbacks run on the main thread (true) or on OkHttp's thread (false). */
    public RequestCall c(boolean onMainThread) {
        this.onMainThread = onMainThread;
        return this;
    }

    /**
     * Sends the request; the body is parsed into the callback's type argument (a String type gets
     * the text as it came) and handed to {@code callback.e}, every failure to {@code callback.c}.
     */
    public <T> void a(final d_2<T> callback) {
        Request request;
        try {
            request = toRequest();
        } catch (RuntimeException | IOException e) {
            deliver(() -> callback.c(e));
            return;
        }
        builder.client.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.c(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new NetWorkException(response.code(), "HTTP " + response.code() + " " + response.message());
                    }
                    String text = body == null ? "" : body.string();
                    Type type = callback.responseType();
                    @SuppressWarnings("unchecked")
                    T parsed = type == String.class ? (T) text : (T) builder.client.gson.fromJson(text, type);
                    deliver(() -> callback.e(parsed));
                } catch (Exception e) {
                    deliver(() -> callback.c(e));
                }
            }
        });
    }

    /**
     * Sends the request and writes the body into dir/fileName (the folder is made when missing),
     * reporting progress as it goes, then {@code callback.b()}; on a failure the partial file is
     * deleted and {@code callback.c} gets the cause.
     */
    public void d(final c_2 callback) {
        Request request;
        final File file;
        try {
            request = toRequest();
            file = new File(builder.dir, builder.fileName);
        } catch (RuntimeException | IOException e) {
            deliver(() -> callback.c(e));
            return;
        }
        builder.client.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.c(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new NetWorkException(response.code(), "HTTP " + response.code() + " " + response.message());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("cannot make " + parent);
                    }
                    final long total = body.contentLength();
                    long current = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long percent = total > 0 ? current * 100 / total : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final long done = current;
                                deliver(() -> callback.e(total, done, percent));
                            }
                        }
                    }
                    deliver(callback::b);
                } catch (Exception e) {
                    file.delete();
                    deliver(() -> callback.c(e));
                }
            }
        });
    }

    /** Runs a callback step on the main thread, or right here when that was turned off. */
    private void deliver(Runnable step) {
        if (onMainThread) {
            builder.client.mainHandler.post(step);
        } else {
            step.run();
        }
    }

    /** Makes the OkHttp request of the builder's kind, with its headers. */
    private Request toRequest() throws IOException {
        HttpUrl url = HttpUrl.get(builder.url);
        Request.Builder request = new Request.Builder();
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        switch (builder.kind) {
            case g.b.g.d_2.FORM: {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : builder.params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                return request.url(url).post(form.build()).build();
            }
            case g.b.g.d_2.JSON: {
                String json = builder.json != null ? builder.json : builder.client.gson.toJson(builder.params);
                return request.url(url).post(RequestBody.create(JSON_TYPE, json)).build();
            }
            case g.b.g.d_2.UPLOAD: {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> param : builder.params.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
                for (f_2 part : builder.files) {
                    File file = new File(part.path);
                    if (!file.isFile()) {
                        throw new IOException("no file to upload: " + part.path);
                    }
                    multipart.addFormDataPart(part.name, file.getName(),
                            RequestBody.create(MediaType.parse(part.mimeType), file));
                }
                if (builder.params.isEmpty() && builder.files.isEmpty()) {
                    // A multipart body needs a part; an empty upload sends an empty form.
                    return request.url(url).post(new FormBody.Builder().build()).build();
                }
                return request.url(url).post(multipart.build()).build();
            }
            default: {
                HttpUrl.Builder query = url.newBuilder();
                for (Map.Entry<String, String> param : builder.params.entrySet()) {
                    query.addQueryParameter(param.getKey(), param.getValue());
                }
                return request.url(query.build()).get().build();
            }
        }
    }
}
