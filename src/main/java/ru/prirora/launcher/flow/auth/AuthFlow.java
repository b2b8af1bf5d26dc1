/*
 * Runs as one task of a chain. It posts the player's login and password as JSON to the address in
 * the launcher's config, copies the name, uuid, token, level, tags and skin from the answer into
 * the profile, saves the settings, loads the profile's registry, and finally asks for the login
 * menu to be shown. A failed sign-in or registry load becomes a FlowException, which the chain
 * reports to its steps; a bad skin is only logged.
 */
package ru.prirora.launcher.flow.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.FlowException;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.login.LoginMenu;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.settings.SettingsDefaults;
import ru.prirora.launcher.ui.DesktopUtils;

/**
 * Signs the player in with the sign-in service the launcher's settings name, keeps the profile,
 * reads the entries of the file server and shows them.
 */
public class AuthFlow implements Sink {
    /**
     * Used both for connecting and for reading, so each can wait up to 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final GameProfile profile;

    private AuthFlow(GameProfile profile) {
        this.profile = profile;
    }

    /**
     * Appends the task to the given chain and returns that chain, so more calls can follow before
     * it starts.
     */
    public static Chain login(Chain chain, GameProfile profile) {
        return chain.then(new AuthFlow(profile));
    }

    @Override
    public void accept(Context context) {
        // Shows the login name in every step before the network call.
        context.report(profile.getName(), "");
        JsonObject answer;
        try {
            answer = signIn();
        } catch (IOException e) {
            throw new FlowException(e.getMessage(), e);
        }
        // name, uuid and accessToken are required: a missing one makes get return null, and
        // getAsString then throws, ending the chain with that error.
        profile.setUserName(answer.get("name").getAsString());
        profile.setUuid(answer.get("uuid").getAsString());
        profile.setAccessToken(answer.get("accessToken").getAsString());
        // A missing level counts as 0, so any LevelCondition with a minimum above 0 fails.
        profile.getExtras().setLevel(answer.has("level") ? answer.get("level").getAsInt() : 0);
        List<String> tags = new ArrayList<String>();
        // Without a tags array the list stays empty, and a TagsCondition then passes only when it
        // requires no tags.
        if (answer.has("tags")) {
            for (JsonElement tag : answer.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
        }
        profile.getExtras().setTags(tags);
        // The skin is optional: bad Base64 (IllegalArgumentException) or image data that can't be
        // read is logged, and sign-in goes on.
        try {
            if (answer.has("skin")) {
                profile.setSkin(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(answer.get("skin").getAsString()))));
            }
        } catch (IOException | IllegalArgumentException e) {
            Launcher.getLogger().warn("the skin picture can't be read", e);
        }
        LauncherSettings settings = Launcher.getInstance().getSettings();
        settings.setProfile(profile);
        // Saved before the registry is loaded, so a failed registry load still leaves the
        // signed-in profile in the settings.
        settings.save();
        try {
            profile.setRegistry(Registry.load(profile));
        } catch (IOException e) {
            throw new FlowException(e.getMessage(), e);
        }
        // Handed to DesktopUtils.runLater rather than done here on the chain's own thread.
        DesktopUtils.runLater(() -> Launcher.getInstance().showScreen(new LoginMenu(profile)));
    }

    private JsonObject signIn() throws IOException {
        String address = Launcher.getInstance().getConfig().get("auth.url", SettingsDefaults.FALLBACK);
        // A null address fails as an IOException, which accept turns into a FlowException.
        if (address == null) {
            throw new IOException("no sign-in address in the launcher's settings");
        }
        JsonObject request = new JsonObject();
        request.addProperty("login", profile.getName());
        request.addProperty("password", profile.getPassword());
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        // The request is a POST with a JSON body; setDoOutput has to come before getOutputStream.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // Any status other than 200 is read from the error stream, which may be null, so the body
        // is parsed only when present.
        InputStream in = code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
        JsonObject answer = null;
        if (in != null) {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                // Malformed JSON, or JSON that is not an object, makes Gson throw; that is wrapped
                // as an IOException naming the status code.
                answer = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("the sign-in service answered " + code, e);
            }
        }
        if (code != HttpURLConnection.HTTP_OK) {
            // The service's error field is the message when present, otherwise for example "the
            // sign-in service answered 401".
            throw new IOException(answer != null && answer.has("error") ? answer.get("error").getAsString() : "the sign-in service answered " + code);
        }
        return answer;
    }
}
