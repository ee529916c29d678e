package app.network;

import com.calvofen.config.RequestClient;

/**
 * One request run after start: the RequestClient method to call and the caller that gets the answer.
 */
public class ConfigEntry {
    public final String methodName;
    public final RequestClient.Caller caller;

    public ConfigEntry(String methodName, RequestClient.Caller caller) {
        this.methodName = methodName;
        this.caller = caller;
    }
}
