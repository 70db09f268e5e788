/*
 * Static helpers for reading and writing sysfs and procfs files, parsing numbers, storing string
 * preferences, reading system properties and formatting clock values as colored HTML.
 * readFirstLine, readFile and writeFile go through java.io directly, while runCommand and
 * echoToFile only queue shell commands on DrawerStart.shell. Several helpers turn failures into a
 * fallback value: null from readFirstLine, 0 from the parse helpers, false from writeFile, def
 * from getSystemProp, and an Offline label from the formatters.
 */
package com.zaldanix.thunderzapcontrol.utils;

import android.content.Context;
import android.util.Log;

import com.zaldanix.thunderzapcontrol.DrawerStart;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceUtil {

    static String prefsName = "prefs";

    /**
     * getSystemProp sets this to true when a property value contains its marker, and nothing here
     * resets it.
     */
    public static boolean isYureka = false;

    /**
     * Returns the first line without its terminator, or null if the file is empty or any exception
     * occurs; the reader is closed in finally once it has been opened.
     */
    public static String readFirstLine(String file) {
        String line = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader(file), 512);
            try {
                line = br.readLine();
            } finally {
                br.close();
            }
        } catch (Exception ignored) {
        }
        return line;
    }

    public static String getPref(String key, String def, Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, def);
    }

    /**
     * The parameter named def is the value that gets stored, and apply() writes it asynchronously.
     */
    public static void setPref(String key, String def, Context context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, def).apply();
    }

    /**
     * Parses as a float and rounds, so "1.6" gives 2 and "abc" gives 0. A null argument makes
     * Float.parseFloat throw NullPointerException, which is not caught here.
     */
    public static int parseIntSafe(String s) {
        int r = 0;
        try {
            r = Math.round(Float.parseFloat(s));
        } catch (NumberFormatException ignored) {
        }
        return r;
    }

    /**
     * Accepts whole numbers only, so "1.5" or null gives 0.
     */
    public static long parseLongSafe(String s) {
        long r = 0;
        try {
            r = Long.parseLong(s);
        } catch (NumberFormatException ignored) {
        }
        return r;
    }

    /**
     * Only queues the command on the shared shell; no output or success flag comes back.
     */
    public static void runCommand(String command) {
        DrawerStart.shell.addCommand(command);
    }

    /**
     * Finds the MemTotal, MemFree, Buffers and Cached lines of /proc/meminfo by name. Free
     * counts MemFree plus Cached plus Buffers. For example, 2000000 kB total becomes 1953MB.
     */
    public static String[] getMemInfo() throws IOException {
        String meminfo = readFile("/proc/meminfo");
        String[] strings = meminfo.split("\n");
        String total1 = memInfoLine(strings, "MemTotal:");
        total1 = total1.split("MemTotal:")[1];
        total1 = total1.trim();
        // Drops the trailing " kB", so "2000000 kB" becomes "2000000".
        total1 = total1.substring(0, total1.length() - 3);

        String total2 = memInfoLine(strings, "MemFree:");
        total2 = total2.split("MemFree:")[1];
        total2= total2.trim();
        total2 = total2.substring(0, total2.length() - 3);

        String total3 = memInfoLine(strings, "Cached:");
        total3 = total3.split("Cached:")[1];
        total3 = total3.trim();
        total3 = total3.substring(0, total3.length() - 3);

        String total4 = memInfoLine(strings, "Buffers:");
        total4 = total4.split("Buffers:")[1];
        total4 = total4.trim();
        total4 = total4.substring(0, total4.length() - 3);

        // Integer division truncates: 500000 + 300000 + 24000 kB is 824000 kB, and 824000 / 1024
        // gives 804 MB.
        int freeRam = Integer.parseInt(total2) + Integer.parseInt(total3);
        freeRam = (Integer.parseInt(total4) + freeRam) / 1024;
        int totalRam = Integer.parseInt(total1) / 1024;

        return new String[]{freeRam + "MB", totalRam + "MB"};
    }

    /**
     * The line of /proc/meminfo that starts with the given name, such as "Cached:", or null.
     */
    static String memInfoLine(String[] lines, String name) {
        for (String line : lines) {
            // startsWith matches only at the start of a line, so "SwapCached:" does not match
            // "Cached:".
            if (line.startsWith(name))
                return line;
        }
        return null;
    }

    /**
     * FileWriter truncates the file before writing. On an IOException the error is logged and
     * false is returned instead of throwing.
     */
    public static boolean writeFile(String path, String text) {
        boolean ret = true;
        try {
            FileWriter mFileWriter = new FileWriter(path);
            try {
                mFileWriter.write(text);
            } finally {
                mFileWriter.close();
            }

        } catch (IOException e) {
            Log.e("TZ", "Error writing to " + path + ". Exception: ", e);
            ret = false;
        }
        return ret;
    }

    public static void echoToFile(String filePath, String content){
        // Builds a command such as "echo 300 > /sys/..." with no quoting and hands it to
        // runCommand.
        String command = "echo " + content + " > " + filePath;
        DeviceUtil.runCommand(command);
    }

    /**
     * Reads in 1024-character chunks until read returns -1; an IOException propagates to the
     * caller.
     */
    public static String readFile(String path) throws IOException {
        StringBuffer fileContents = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        char[] buf = new char[1024];
        int numRead;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileContents.append(readData);
        }
        reader.close();
        return fileContents.toString();
    }

    /**
     * Returns def when the lookup yields null, and logs an IllegalArgumentException from the
     * lookup instead of throwing it.
     */
    public static String getSystemProp(Context context, String name, String def) {
        String sysprop = null;
        try {
            sysprop = SystemProperties.getSystemProperty(context, name);
        } catch (IllegalArgumentException iAE) {
            Log.e("TZ", "Failed to get prop: " + name);
        }
        if(sysprop.contains("YUREKA")) {
            isYureka = true;
        }
        return (sysprop != null ? sysprop : def);
    }

    /**
     * "1512000" gives a green "1512 MHz" span; a null or non-numeric value makes parseInt throw
     * NumberFormatException, which leaves the red Offline label.
     */
    public static String formatKhzAsMhz(String freq) {
        String result = "<font color=#F44336> Offline</font>";
        try {
            result = "<font color=#4CAF50>" + (Integer.parseInt(freq) / 1000) + " MHz</font>";
        } catch (NumberFormatException ignored) {
        }

        return result;
    }

    /**
     * Divides by 1,000,000 instead of 1,000, so "450000000" gives 450 MHz.
     */
    public static String formatHzAsMhz(String freq) {
        String result = "<font color=#F44336> Offline</font>";
        try {
            result = "<font color=#4CAF50>" + (Integer.parseInt(freq) / 1000000) + " MHz</font>";
        } catch (NumberFormatException ignored) {
        }

        return result;
    }

    /**
     * This is also true for directories, not just regular files.
     */
    public static Boolean fileExists(String path) {
        return new File(path).exists();
    }
}
