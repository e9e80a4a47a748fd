// Part of the stand-in backend: the app's start (home/start), which hands the app its settings.
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

final class StartRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
        b.route("home/start", req -> {
            JsonObject init = b.records("appInit").get(0).deepCopy();
            JsonObject user = req.user();
            if (user != null) init.addProperty("userType", user.get("userType").getAsString());
            Map<String, Object> answer = Backend.ok("");
            init.entrySet().forEach(e -> answer.put(e.getKey(), e.getValue()));
            return answer;
        });
    }
}
