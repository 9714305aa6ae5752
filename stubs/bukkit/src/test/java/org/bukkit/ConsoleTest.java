package org.bukkit;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The editions' tests start the stand-in server, which loads WGRC from its plugin.yml, and type
 * lines into its console; the update check asks a server on this machine.
 */
public abstract class ConsoleTest {

    /** What the update server on this machine answers; empty: it fails. */
    protected static String latest = "1.0";

    @TempDir
    protected File folder;
    protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
    protected Server server;

    @BeforeAll
    static void updateServer() throws IOException {
        HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        updates.createContext("/", exchange -> {
            exchange.sendResponseHeaders(latest.isEmpty() ? 500 : 200, latest.length());
            exchange.getResponseBody().write(latest.getBytes());
            exchange.close();
        });
        updates.start();
        System.setProperty("https.redirect", "http://127.0.0.1:" + updates.getAddress().getPort());
    }

    /** Starts the server, with these lines in plugins/WGRC/config.yml if any; returns what it printed. */
    protected String start(String... config) throws Exception {
        File file = new File(folder, "plugins/WGRC/config.yml");
        if (config.length > 0) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), List.of(config));
        }
        out.reset();
        server = new Server(folder, new PrintStream(out, true));
        server.start();
        return out.toString();
    }

    /** Types the lines, each "<who> <command line>"; returns what they printed. */
    protected String run(String... lines) {
        out.reset();
        for (String line : String.join("\n", lines).split("\n")) {
            server.dispatch(line);
        }
        return out.toString();
    }

    protected static String claimant(String who) {
        return "console /perm " + who + " wgrc.claim\nconsole /perm " + who + " wgrc.claimprice\nconsole /deposit " + who + " 1000";
    }

    protected static String select(String who, String from, String to) {
        return who + " //pos1 " + from + "\n" + who + " //pos2 " + to;
    }

    protected static void assertSaid(String output, String... texts) {
        for (String text : texts) {
            assertTrue(output.contains(text), () -> "expected \"" + text + "\" in:\n" + output);
        }
    }
}
