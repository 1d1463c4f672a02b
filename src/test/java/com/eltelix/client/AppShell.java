package com.eltelix.client;

import android.os.Environment;

import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's console (tools/start.sh): starts the API server replacement, launches the
 * app's MAIN/LAUNCHER activity under Robolectric and reads commands that stand in for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text has its real width, as on a device: a held word is found under the finger
public class AppShell {
    private static final String HELP = "commands: tap <id|text> | type <id|text> <text> | scroll <id|text> [up] | enter <id|text> | hold <id|text> [word]"
            + " | doubletap <id|text> | pick <picture file> | mic <wav file>|silence | back | wait <ms> | screen | quit";

    @Test
    public void run() throws Exception {
        // Integer.getInteger gives 0 when eltelix.port is unset; the same property sets
        // TestServer's port.
        ApiServer server = ApiServer.start(Integer.getInteger("eltelix.port", 0));
        // Robolectric's media player and storage stand in for the device's: every source plays 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver app = new AppDriver();
        app.start();
        System.out.print(app.screen());
        printToasts(app);
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // The limit of 3 keeps everything after the target as one piece, so "type name hello
            // world" types "hello world" with its spaces.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        // The target is the whole rest of the line, so it may contain spaces.
                        app.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scroll":
                        String target = rest(line);
                        // A trailing " up" is the direction; cutting two characters and trimming
                        // turns "list up" into "list".
                        boolean up = target.endsWith(" up");
                        app.scroll(up ? target.substring(0, target.length() - 2).trim() : target, up);
                        break;
                    case "enter":
                        app.enter(rest(line));
                        break;
                    case "hold":
                        String held = rest(line);
                        int cut = held.lastIndexOf(' ');
                        // The whole rest is tried as a target first. Only when nothing matches and
                        // there is a space is the last word the word to hold: "content hello"
                        // holds "hello" in "content".
                        if (app.find(held) == null && cut > 0) {
                            app.hold(held.substring(0, cut), held.substring(cut + 1));
                        } else {
                            app.hold(held, null);
                        }
                        break;
                    case "doubletap":
                        app.doubleTap(rest(line));
                        break;
                    case "pick":
                        app.pick(rest(line));
                        break;
                    case "mic":
                        app.mic(rest(line));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        // A missing or non-numeric count throws a RuntimeException, which is
                        // reported below.
                        app.waitMs(Long.parseLong(words[1]));
                        break;
                    case "screen":
                        System.out.print(app.screen());
                        break;
                    case "quit":
                        server.stop();
                        return;
                    // A blank line splits to [""] and does nothing.
                    case "":
                        break;
                    default:
                        System.out.println(HELP);
                }
            } catch (RuntimeException e) {
                // A failed command is printed and the console reads on. Only checked exceptions
                // end the run.
                System.out.println("! " + e);
            }
            // Toasts are printed after every command, failed ones included.
            printToasts(app);
            // Flushed so that whoever reads the output sees it before sending the next command.
            System.out.flush();
        }
        // End of input stops the server, as quit does.
        server.stop();
    }

    private static void printToasts(AppDriver app) {
        for (String toast : app.toasts()) {
            System.out.println("toast: " + toast);
        }
    }

    /** What follows the command word. */
    private static String rest(String line) {
        String[] words = line.trim().split("\\s+", 2);
        return words.length > 1 ? words[1] : "";
    }
}
