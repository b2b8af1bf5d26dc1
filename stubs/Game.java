// A stand-in for the game itself, which can't be had here; used by the launcher's README and tests.
// Usage: java -Xmx<N>M stubs/Game.java --username <name> --uuid <uuid> --accessToken <token> --gameDir <folder>
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class Game {
    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        List<String> known = List.of("--username", "--uuid", "--accessToken", "--gameDir");
        for (int i = 0; i < args.length; i++) {
            if (known.contains(args[i]) && i + 1 < args.length) opts.put(args[i], args[++i]);
        }
        String xmx = "none";
        for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (a.startsWith("-Xmx")) xmx = a.substring(4);
        }
        String gameDir = opts.getOrDefault("--gameDir", ".");
        List<String> lines = List.of(
                "args: " + String.join(" ", args),
                "username: " + opts.getOrDefault("--username", ""),
                "uuid: " + opts.getOrDefault("--uuid", ""),
                "accessToken: " + opts.getOrDefault("--accessToken", ""),
                "gameDir: " + gameDir,
                "xmx: " + xmx,
                "maxMemoryMb: " + Runtime.getRuntime().maxMemory() / (1024 * 1024));
        lines.forEach(System.out::println);
        Path dir = Path.of(gameDir);
        Files.createDirectories(dir);
        Files.write(dir.resolve("game-run.txt"), lines);
    }
}
