/*
 * Replays saved settings from the "setonboot" preferences file once booting finishes. Each
 * broadcast opens a root shell into the shared DrawerStart.shell. Only for BOOT_COMPLETED with the
 * "setonboot" flag on does it hand String entries to DeviceUtil.echoToFile and turn Boolean
 * entries into shell commands for the touchscreen gesture control file. It then posts a
 * notification.
 */
package com.zaldanix.thunderzapcontrol;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import eu.chainfire.libsuperuser.Shell;

import java.util.Map;

public class BootCompletedReceiver extends BroadcastReceiver {
    public static SharedPreferences.Editor editor;
    SharedPreferences prefs;

	// Fired when the boot completed (after Android has finished booting)
	@Override
	public void onReceive(Context context, Intent intent) {
       prefs = 
    	        context.getSharedPreferences("setonboot", Context.MODE_PRIVATE);
       // Each broadcast replaces the shared static editor with a new one for this preferences
       // file.
       editor = prefs.edit();

       //initialize shell
       DrawerStart.shell = new Shell.Builder().useSU().setWantSTDERR(true).setWatchdogTimeout(5).setMinimalLogging(true).open(new BootShellCallback(this));
       
		// The shell above is opened for any broadcast this receiver gets; only BOOT_COMPLETED goes
		// on to the replay.
		if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // Defaults to false, so with no stored flag nothing is written and no notification
            // appears.
            if (prefs.getBoolean("setonboot", false)) {
            	//run magic commands
                Map<String,?> keys = prefs.getAll();

                // The key is passed as the first argument and the stored string as the second;
                // getAll gives no defined order, so writes must not depend on each other's order.
                for(Map.Entry<String,?> entry : keys.entrySet()){
                	if (entry.getValue() instanceof String) {
                		DeviceUtil.echoToFile(entry.getKey(), entry.getValue().toString());
                	}
                }
                
                for(Map.Entry<String,?> entry : keys.entrySet()){
                	if (entry.getValue() instanceof String) {
                		DeviceUtil.echoToFile(entry.getKey(), entry.getValue().toString());
                	}
                }
                
                
                // For key k holding true, the queued command is "echo k=true >
                // /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl", run later on the
                // shared root shell.
                for(Map.Entry<String,?> entry : keys.entrySet()){
                	if (entry.getValue() instanceof Boolean) {
                		//Boolean values are written to the touchscreen gesture control file
                		String command; 
                		if (entry.getValue().toString() == "true") {
                			command = "true";
                		} else {
                			command = "false";
                		}
                				
                		DrawerStart.shell.addCommand("echo " + entry.getKey() + "=" + command + " > /sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
                	}
                }
            	//notify user of setting
            	NotificationCompat.Builder mBuilder =
            	        new NotificationCompat.Builder(
            	        		context)
            	                .setSmallIcon(R.drawable.ic_info)
            	                .setContentTitle("ThunderZap Control")
            	                .setContentText("Set On Boot complete!")
            	                .setAutoCancel(true);
            	NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            	// Posted once the commands are queued, without waiting for their results; id 1
            	// means a later notification with the same id replaces this one.
            	mNotifyMgr.notify(1, mBuilder.build());
            }
	   }
	}
}
