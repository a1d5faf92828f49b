/*
 * Fetches a JSON host configuration on the IntentService worker thread and posts the parsed result
 * to the default EventBus. startInitAction sends the intent, onHandleIntent checks its action, and
 * handleInitAction makes the blocking request.
 */
package com.m475448737.ive.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.m475448737.ive.bean.HostConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 初始化配置拉取
 */
public class InitConfigService extends IntentService {


    private static final String ACTION_INIT = "com.m475448737.ive.service.action.INIT";

    private String configServer = "https://www.config-host.example";

    public InitConfigService() {
        super("InitConfigService");
    }


    public static void startInitAction(Context context){
        Intent intent = new Intent(context, InitConfigService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action does nothing.
        if (intent == null || !ACTION_INIT.equals(intent.getAction())) {
            return;
        }
        handleInitAction();
    }


    private void handleInitAction() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(configServer+"/config.json")
                .build();
        try {
            // execute() blocks, which is allowed here because IntentService runs onHandleIntent
            // off the main thread.
            Response response = client.newCall(request).execute();
            // Non-2xx responses become an IOException so they share the catch path below.
            if (!response.isSuccessful()) throw new IOException(response.toString());
            HostConfig hostConfig = new Gson().fromJson(response.body().string(),HostConfig.class);
            EventBus.getDefault().post(hostConfig);
        } catch (IOException e) {
            // Failures are only logged, and no event is posted, so subscribers get nothing.
            e.printStackTrace();
        }
    }

}
