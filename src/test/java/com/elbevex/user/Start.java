package com.elbevex.user;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Starts the app under Robolectric (its host here) with the backend stand-in up, then runs the steps given in
 * -Dsteps, printing what each screen shows and writing a PNG of it to target/start/. Steps, separated by ';':
 * click ID, type ID TEXT, code ID (types the last SMS code the stand-in sent), swipe (the next page of the
 * screen's pager), wait MILLIS, back.
 * Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void run() throws Exception {
        BackendServer backend = AppDriver.backend();
        AppDriver driver = new AppDriver().start();
        new File("target/start").mkdirs();
        show(driver, 0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        String phone = null;
        for (int i = 0; i < steps.length; i++) {
            String[] word = steps[i].trim().split("\\s+", 3);
            if (word[0].isEmpty()) {
                continue;
            }
            switch (word[0]) {
                case "click":
                    driver.click(id(driver, word[1]));
                    break;
                case "type":
                    driver.type(id(driver, word[1]), word[2]);
                    if (word[2].matches("\\d{11}")) {
                        phone = word[2];
                    }
                    break;
                case "code":
                    driver.type(id(driver, word[1]), backend.lastCode(phone));
                    break;
                case "wait":
                    driver.pause(Long.parseLong(word[1]));
                    break;
                case "swipe":
                    driver.swipe();
                    break;
                case "back":
                    driver.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + steps[i]);
            }
            driver.pause(300);
            show(driver, i + 1, steps[i].trim());
        }
    }

    private static int id(AppDriver driver, String name) {
        return driver.current().getResources().getIdentifier(name, "id", "com.elbevex.user");
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        String file = "target/start/screen-" + n + ".png";
        // a device draws a frame after each change; here a screen is drawn only for its picture, so a first
        // drawing comes before it, for the views that load when first drawn (the picture preview's image)
        driver.shot(file);
        driver.pause(300);
        driver.shot(file);
        System.out.println("== " + step + " -> " + driver.current().getClass().getSimpleName()
                + (driver.dialog() != null ? " + " + driver.dialog().getClass().getSimpleName() : "") + " (" + file + ")");
        for (String text : driver.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (driver.toast() != null) {
            System.out.println("   toast: " + driver.toast());
        }
    }
}
