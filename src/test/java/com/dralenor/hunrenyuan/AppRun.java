/*
 * Reads the step script named by the app.steps property, starts the boot activity through a Host
 * and turns each line into one Host call. Every step runs in its own try, so a failing step is
 * counted and printed while later steps still run. After each step the screen and any intents
 * aimed outside the app are printed. The external list is then emptied, so each intent is reported
 * once. The test fails only at the end, if any step failed.
 */
package com.dralenor.hunrenyuan;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The start: runs the launcher on a Robolectric phone and applies the steps of -Dapp.steps (one a line:
 * click, type, key, item, pull, back, see, sms, pick, shot, wait), printing the screen after each.
 * Run by ./run.sh; surefire's default pattern skips it in plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        String file = System.getProperty("app.steps");
        // With no property the list is empty: only the first screen is printed and the test
        // passes.
        List<String> steps = file == null ? Collections.<String>emptyList() : Files.readAllLines(new File(file).toPath());
        Host host = new Host();
        host.start((Class<Activity>) Class.forName("com.dralenor.hunrenyuan.HryHome.Activity.BootPageActivity"));
        System.out.println(host.screen());
        int passed = 0, failed = 0;
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The limit of three keeps spaces in the last word, so "type SearchEdit red shoes"
            // types "red shoes".
            String[] w = line.split(" ", 3);
            try {
                switch (w[0]) {
                    // substring(6) drops "click " and keeps the rest whole, so a view's text may
                    // contain spaces; "see" does the same with 4.
                    case "click": host.click(line.substring(6)); break;
                    case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": host.item(w[1], Integer.parseInt(w[2])); break;
                    case "back": host.back(); break;
                    case "see":
                        if (!host.sees(line.substring(4))) {
                            throw new AssertionError("not seen: " + line.substring(4));
                        }
                        break;
                    case "sms": host.type(w[1], Host.smsCode(w[2])); break;
                    // The path is resolved against the working folder; Host answers the app's next
                    // content pick with this file.
                    case "pick": host.pick(new File(w[1]).getAbsolutePath()); break;
                    case "shot": host.shot(w[1]); break;
                    case "wait":
                        if (w.length > 1) {
                            host.pass(Integer.parseInt(w[1]));
                        } else {
                            host.settle();
                        }
                        break;
                    case "key": host.key(w[1]); break;
                    // Any word but "down" pulls up to load more.
                    case "pull": host.pull(w[1], "down".equals(w[2])); break;
                    default: throw new IllegalArgumentException("unknown step");
                }
                passed++;
                System.out.println("step ok: " + line);
            } catch (Throwable e) {
                failed++;
                System.out.println("step FAILED: " + line + ": " + e);
            }
            System.out.println(host.screen());
            for (android.content.Intent intent : host.external()) {
                System.out.println("started outside the app: " + intent);
            }
            host.external().clear();
        }
        System.out.println("steps: " + passed + " passed, " + failed + " failed");
        assertEquals(0, failed);
    }
}
