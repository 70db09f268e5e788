/*
 * Builds the Special screen from cards tied to kernel sysfs nodes for charging current, sound
 * boost, vibration strength, wake gestures, the thunderplug driver and kcal display color.
 * onCreateView probes each feature through the static has and is checks, which test whether node
 * files exist, and either fills the card from the nodes' current values and attaches listeners or
 * hides it. The wake switch listeners and setKcalValue write to the nodes and record settings
 * through the static editor of the "setonboot" preferences, so that editor must exist before any
 * card is set up. hasChargerControl also sets the static thunderChargeMode flag that the later
 * charger reads depend on.
 */
package com.zaldanix.thunderzapcontrol.cpu;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.zaldanix.thunderzapcontrol.DrawerStart;
import com.zaldanix.thunderzapcontrol.R;
import com.zaldanix.thunderzapcontrol.utils.DeviceUtil;

import java.io.File;
import java.io.IOException;

public class SpecialFragment extends Fragment {

	int currentLimit=100;
	String accentColor="#4762b2";
	/**
	 * When this directory exists, charger_control mode is used and thunderChargeDir is never
	 * checked.
	 */
	private static String chargerControlDir="/sys/kernel/charger_control";
	private static String thunderChargeDir="/sys/kernel/thundercharge_control";
	static String chargerEnabledPath="/sys/kernel/charger_control/enabled";
	static String thunderChargeEnabledPath="/sys/kernel/thundercharge_control/enabled";
	static String customAcCurrentPath="/sys/kernel/charger_control/custom_ac_current";
	static String customCurrentPath="/sys/kernel/thundercharge_control/custom_current";
	static String customUsbCurrentPath="/sys/kernel/charger_control/custom_usb_current";
	/**
	 * Shared with the listener classes, which write through it directly; as a static field it
	 * stays null until the first onCreateView assigns it, and each new view replaces it.
	 */
	public static SharedPreferences.Editor editor;
    SharedPreferences prefs;
	/**
	 * Currents are in mA and stay 0 when a read fails; acLevel and usbLevel are these divided by
	 * 20 to give seek-bar steps.
	 */
	int acCurrent=0;
	int usbCurrent=0;
	int acLevel,usbLevel;
	String vibratorEnablePath="/sys/devices/virtual/timed_output/vibrator/enable";
	String acCurrentText,usbCurrentText;
	String[] acSplitValues,usbSplitValues;
	String cachedValue=null;
	static String headphoneBoostPath="/sys/kernel/thundersonic_engine/headphone_boost";
	static String speakerBoostPath="/sys/kernel/thundersonic_engine/speaker_boost";
	static String thunderquakeLevelPath="/sys/kernel/thunderquake_engine/level";
	static String vibratorLevelPath="/sys/devices/virtual/timed_output/vibrator/level";
	static String vibratorVtgLevelPath="/sys/devices/virtual/timed_output/vibrator/vtg_level";
	int padding=12;
	public static String[] boostLevels={"1","2","3","4","5","6","7","8"};
	/**
	 * Set to true by hasChargerControl when only the thundercharge directory exists; nothing in
	 * this class sets it back to false, and isChargerEnabled and setupChargerCard pick paths and
	 * layout from it.
	 */
	static boolean thunderChargeMode=false;
	/**
	 * Indexed by the integer in thunderplug's endurance_level node, so a value of 1 shows "Level
	 * 1"; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException in setupThunderplugCard.
	 */
	public static String[] enduranceLevels={"Off","Level 1","Level 2"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tzspecial, container, false);
        final AdView adView=(AdView) rootView.findViewById(R.id.adView);

        // The two literals differ, so this branch always runs: every view loads a test-device ad
        // request and reveals the banner through SpecialAdListener once an ad arrives.
        if(!"lite".equals("pro")) {
            adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            adView.setAdListener(new SpecialAdListener(this, adView));
        }

        // The editor must exist before the card setups below, because their listeners write
        // through the static editor as soon as a switch changes.
        prefs=getActivity().getSharedPreferences("setonboot",Activity.MODE_PRIVATE);
        editor=prefs.edit();

		View charger = rootView.findViewById(R.id.charger_control_card);
		// This probe also decides thunderChargeMode, which setupChargerCard reads, so it has to
		// run before that card is filled.
		if (hasChargerControl()) {
			setupChargerCard(rootView);
		} else {
			charger.setVisibility(View.GONE);
		}
		View sound = rootView.findViewById(R.id.sound_control_card);
		if (hasSoundControl()) {
			setupSoundCard(rootView);
		} else {
			sound.setVisibility(View.GONE);
		}
		View vibration = rootView.findViewById(R.id.vibration_control_card);
		if (hasVibrationControl()) {
			setupVibrationCard(rootView);
		} else {
			vibration.setVisibility(View.GONE);
		}
		View gesture = rootView.findViewById(R.id.wake_options_card);
		if (hasGestureControl()) {
			setupWakeCard(rootView);
		} else {
			gesture.setVisibility(View.GONE);
		}
		View thunderplug = rootView.findViewById(R.id.thunderplug_card);
		if (hasThunderplug()) {
			setupThunderplugCard(rootView);
		} else {
			thunderplug.setVisibility(View.GONE);
		}
		View kcal = rootView.findViewById(R.id.kcal_card);
		if (isKcalSupported()) {
			setupKcalCard(rootView);
		} else {
			kcal.setVisibility(View.GONE);
		}
		return rootView;
    }

	/**
	 * Leaves out hasChargerControl, so a device whose only feature is charger control makes this
	 * return false.
	 */
	public static boolean specialFeaturesAvailable(){
		return (isKcalSupported()||hasThunderplug()||hasGestureControl()||hasVibrationControl()||hasSoundControl());
	}

	public static boolean hasChargerControl(){
		// Returns true when charger_control exists, or when only thundercharge_control exists, in
		// which case it also switches thunderChargeMode on; false only when neither directory
		// exists.
		boolean hasChargerControl=true;
		File chargerDir=new File(chargerControlDir);
		if(!chargerDir.exists()){
			File thunderChargeFile=new File(thunderChargeDir);
				if(thunderChargeFile.exists()){
					thunderChargeMode=true;
				}else {
					hasChargerControl=false;
				}
		}
		return hasChargerControl;
	}

	public static boolean isChargerEnabled(){
		boolean enabled=false;
		// Reads the enable node for the current mode and treats exactly 1 as on; any other integer
		// is off, and a non-numeric first line makes parseInt throw NumberFormatException.
		String enablePath= !thunderChargeMode?chargerEnabledPath:thunderChargeEnabledPath;
		int lockVal = Integer.parseInt(DeviceUtil.readFirstLine(enablePath));
		enabled=(lockVal==1);
		return enabled;
	}

	public static boolean isKcalSupported(){
		return DeviceUtil.fileExists("/sys/devices/platform/kcal_ctrl.0/kcal_enable");
	}

	public static boolean hasSoundControl(){
		// Both boost nodes must exist; a device with only one of them gets no sound card.
		return (new File(headphoneBoostPath)).exists()&&(new File(speakerBoostPath)).exists();
	}

	public static boolean hasVibrationControl(){
		// Any one of the three vibrator nodes is enough; getVibratorPath checks them in this same
		// order to pick the one to read.
		return new File(thunderquakeLevelPath).exists()||new File(vibratorLevelPath).exists()||new File(vibratorVtgLevelPath).exists();
	}

	public static boolean hasThunderplug() {
		return DeviceUtil.fileExists("/sys/kernel/thunderplug/version");
	}

	public static boolean hasGestureControl(){
		return DeviceUtil.fileExists("/sys/devices/virtual/touchscreen/touchscreen_dev/gesture_ctrl");
	}

	/**
	 * Fills the charger card from the nodes of the mode set by hasChargerControl, which must run
	 * first; in thundercharge mode the USB row is hidden and only the first bar, relabelled as
	 * custom current, is used.
	 */
	public void setupChargerCard(View rootView){

		final TextView acText=(TextView)rootView.findViewById(R.id.unit);
		final TextView usbText=(TextView)rootView.findViewById(R.id.unit2);
		final SeekBar acSeek=(SeekBar)rootView.findViewById(R.id.seek);
		final SeekBar usbSeek=(SeekBar)rootView.findViewById(R.id.seek2);
		final TextView lockText=(TextView)rootView.findViewById(R.id.locktext);
		final SwitchCompat lockSwitch=(SwitchCompat)rootView.findViewById(R.id.lockswitch);

		lockText.setTextColor(Color.parseColor(accentColor));

		if(!thunderChargeMode) {
			((TextView)rootView.findViewById(R.id.title)).setText("  Charger Control");
		}else {
			((TextView)rootView.findViewById(R.id.title)).setText("  ThunderCharge Control");
		}

		((TextView)rootView.findViewById(R.id.title)).setTextColor(Color.parseColor("#ffffff"));
		((TextView)rootView.findViewById(R.id.title)).setBackgroundColor(Color.parseColor("#2196F3"));

		if(!thunderChargeMode){
			((TextView)rootView.findViewById(R.id.desc)).setText("Manipulate AC Charger current");
			((TextView)rootView.findViewById(R.id.desc2)).setText("Manipulate USB Charger current");
		}else {
			((TextView)rootView.findViewById(R.id.desc)).setText("Set Custom Current");
		}

		// charger_control reports text like "Custom Current:1500". The part after the marker is
		// parsed as mA; an unreadable node leaves its current at 0.
		if(!thunderChargeMode) {
			try {
				acCurrentText = DeviceUtil.readFile(customAcCurrentPath);

				acSplitValues = acCurrentText.split("Custom Current:");

				// If the text lacks the marker there is no index 1, and
				// ArrayIndexOutOfBoundsException escapes because only IOException is caught.
				acCurrent = Integer.parseInt(acSplitValues[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Each seek step is 20 mA, so 1500 mA gives level 75; integer division drops the
			// remainder, so 1510 mA also gives 75.
			acLevel = acCurrent / 20;

			try {
				usbCurrentText = DeviceUtil.readFile(customUsbCurrentPath);

				usbSplitValues = usbCurrentText.split("Custom Current:");

				usbCurrent = Integer.parseInt(usbSplitValues[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			usbLevel = usbCurrent / 20;
		}else {
			// The thundercharge node holds a bare number, so its first line is parsed directly
			// with no marker split.
			acCurrent = Integer.parseInt(DeviceUtil.readFirstLine(customCurrentPath));
			acLevel=acCurrent/20;
		}

		// The bars are enabled only while the enable node reads 1, and the lock switch is set to
		// that same state.
		if(isChargerEnabled()){
			lockSwitch.setChecked(true);
			acSeek.setEnabled(true);
			usbSeek.setEnabled(true);
		}else {
			lockSwitch.setChecked(false);
			acSeek.setEnabled(false);
			usbSeek.setEnabled(false);
		}
		// Labels show the parsed currents, so a failed read shows "0mA".
		acText.setText(acCurrent+"mA");
		if(!thunderChargeMode){
		usbText.setText(usbCurrent+"mA");}

		// At 20 mA per step the thundercharge bar reaches 1400 mA, while the charger_control bars
		// reach 2000 mA.
		if(thunderChargeMode){
			acSeek.setMax(70);}else {
			acSeek.setMax(100);
		}
		if(!thunderChargeMode){
			usbSeek.setMax(100);
		}

		// Progress is set after the maxima and before any listener is attached, so loading the
		// stored level sends nothing back to the node.
		acSeek.setProgress(acLevel);
		if(!thunderChargeMode){
		usbSeek.setProgress(usbLevel);}
		if(thunderChargeMode){
			rootView.findViewById(R.id.desc2).setVisibility(View.GONE);
			usbSeek.setVisibility(View.GONE);
			usbText.setVisibility(View.GONE);
		}

		lockSwitch.setOnCheckedChangeListener(new SeekBarEnableToggleListener(this,acSeek,usbSeek));

		acSeek.setOnSeekBarChangeListener(new CurrentLimitSeekListener(this,acText));
        if(!thunderChargeMode){
		// The USB bar gets a listener only in charger_control mode, matching its being hidden in
		// thundercharge mode.
		usbSeek.setOnSeekBarChangeListener(new ChargeCurrentSeekListener(this,usbText));}

	}

	/**
	 * The bar range 0 to 8 holds the node's boost level directly, read once for the bar and again
	 * for the label.
	 */
	public void setupSoundCard(View rootView){
		final SwitchCompat hpSwitch=(SwitchCompat)rootView.findViewById(R.id.hpboostswitch);
		final SeekBar boostSeek=(SeekBar)rootView.findViewById(R.id.spkboostseek);
		final TextView levelSnd=(TextView)rootView.findViewById(R.id.levelsnd);
		boostSeek.setMax(8);
		boostSeek.setProgress(getSpeakerBoostLevel());
		levelSnd.setText("Level: "+getSpeakerBoostLevel());
		// Initial states are set before the listeners are attached, so restoring them writes
		// nothing back.
		hpSwitch.setChecked(isHeadphoneBoostOn());
		hpSwitch.setOnCheckedChangeListener(new SysfsFlagToggleListener(this));
		boostSeek.setOnSeekBarChangeListener(new LevelSeekListener(this,levelSnd));
	}

	/**
	 * Unlike the other cards, the level is not read here: a cat of the node picked by
	 * getVibratorPath is queued on DrawerStart.shell with ValueListCallback, which is handed the
	 * seek bar and label to fill.
	 */
	public void setupVibrationCard(View rootView){
		SeekBar vibraSeek=(SeekBar)rootView.findViewById(R.id.vibraseek);
		Button testBtn=(Button)rootView.findViewById(R.id.test);
		TextView levelText=(TextView)rootView.findViewById(R.id.levelvibra);

		String vibratorPath=getVibratorPath();
		DrawerStart.shell.addCommand("cat "+vibratorPath,0,new ValueListCallback(this,vibraSeek,levelText));

		testBtn.setOnClickListener(new ResetTimeoutClickListener(this));
	}

	/**
	 * Switch states come from the saved preferences, not from gesture_ctrl, so they show what was
	 * last written under each key; each key matches the one its listener saves, e.g. switchS2W
	 * reads "right", which RightSwitchListener writes.
	 */
	public void setupWakeCard(View rootView){
		SwitchCompat switchDT2W=(SwitchCompat)rootView.findViewById(R.id.dt2w);
		SwitchCompat switchS2W=(SwitchCompat)rootView.findViewById(R.id.s2w);
		SwitchCompat switchs2l=(SwitchCompat)rootView.findViewById(R.id.s2left);
		SwitchCompat switchs2u=(SwitchCompat)rootView.findViewById(R.id.s2up);
		SwitchCompat switchs2d=(SwitchCompat)rootView.findViewById(R.id.s2down);
		SwitchCompat drm=(SwitchCompat)rootView.findViewById(R.id.drm);
		SwitchCompat drc=(SwitchCompat)rootView.findViewById(R.id.drc);
        SwitchCompat dre=(SwitchCompat)rootView.findViewById(R.id.dre);
        SwitchCompat dro=(SwitchCompat)rootView.findViewById(R.id.dro);
        SwitchCompat drw=(SwitchCompat)rootView.findViewById(R.id.drw);

		// Setting checked states before the listeners are attached keeps this restore from
		// queueing echo commands.
		switchDT2W.setChecked(prefs.getBoolean("double_click",false));
		switchS2W.setChecked(prefs.getBoolean("right",false));
        switchs2l.setChecked(prefs.getBoolean("left",false));
        switchs2u.setChecked(prefs.getBoolean("up",false));
        switchs2d.setChecked(prefs.getBoolean("down",false));
        drm.setChecked(prefs.getBoolean("m",false));
        drc.setChecked(prefs.getBoolean("c",false));
        dro.setChecked(prefs.getBoolean("o",false));
        drw.setChecked(prefs.getBoolean("w",false));
        dre.setChecked(prefs.getBoolean("e",false));

		switchDT2W.setOnCheckedChangeListener(new DoubleClickToggleListener(this));
		switchS2W.setOnCheckedChangeListener(new RightSwitchListener(this));
        switchs2l.setOnCheckedChangeListener(new LeftSwitchListener(this));
        switchs2u.setOnCheckedChangeListener(new UpSwitchListener(this));
        switchs2d.setOnCheckedChangeListener(new DownSwitchListener(this));
        drm.setOnCheckedChangeListener(new MSwitchListener(this));
        drc.setOnCheckedChangeListener(new CSwitchListener(this));
        drw.setOnCheckedChangeListener(new GestureWToggleListener(this));
        dro.setOnCheckedChangeListener(new GestureOToggleListener(this));
        dre.setOnCheckedChangeListener(new GestureEToggleListener(this));
	}

    /**
     * Shows suspend_cpus as raw text and endurance_level through enduranceLevels; clicks on either
     * field go to a picker listener that is given that field.
     */
    public void setupThunderplugCard(View rootView) {
        EditText suspendCpusSelector = (EditText) rootView.findViewById(R.id.suspendcpusselector);
        EditText enduranceModeSelector = (EditText) rootView.findViewById(R.id.endurancemodeselector);
        suspendCpusSelector.setText(DeviceUtil.readFirstLine("/sys/kernel/thunderplug/suspend_cpus"));
        enduranceModeSelector.setText(enduranceLevels[Integer.parseInt(DeviceUtil.readFirstLine("/sys/kernel/thunderplug/endurance_level"))]);
        suspendCpusSelector.setOnClickListener(new SuspendCpusPickerClickListener(this, suspendCpusSelector));
        enduranceModeSelector.setOnClickListener(new EnduranceLevelPickerClickListener(this, enduranceModeSelector));
    }

    public void setupKcalCard(View rootView){
		RelativeLayout huel=(RelativeLayout) rootView.findViewById(R.id.huel);
		RelativeLayout contl=(RelativeLayout) rootView.findViewById(R.id.contl);
		RelativeLayout satl=(RelativeLayout) rootView.findViewById(R.id.satl);
		RelativeLayout grayl=(RelativeLayout) rootView.findViewById(R.id.grayl);
		final SwitchCompat kcalSwitch=(SwitchCompat)rootView.findViewById(R.id.kcal_switch);

		final SeekBar redSeek=(SeekBar)rootView.findViewById(R.id.redseek);
		final TextView redValue=(TextView)rootView.findViewById(R.id.redvalue);

		final SeekBar blueSeek=(SeekBar)rootView.findViewById(R.id.blueseek);
		final TextView blueValue=(TextView)rootView.findViewById(R.id.bluevalue);

		final SeekBar greenSeek=(SeekBar)rootView.findViewById(R.id.greenseek);
		final TextView greenValue=(TextView)rootView.findViewById(R.id.greenvalue);

		final SeekBar hueSeek=(SeekBar)rootView.findViewById(R.id.hueseek);
		final TextView hueValue=(TextView)rootView.findViewById(R.id.huevalue);

		final SeekBar satSeek=(SeekBar)rootView.findViewById(R.id.satseek);
		final TextView satValue=(TextView)rootView.findViewById(R.id.satvalue);

		final SeekBar contSeek=(SeekBar)rootView.findViewById(R.id.contseek);
		final TextView contValue=(TextView)rootView.findViewById(R.id.contvalue);

		final SeekBar minSeek=(SeekBar)rootView.findViewById(R.id.minseek);
		final TextView minValue=(TextView)rootView.findViewById(R.id.minvalue);

        final SwitchCompat invert=(SwitchCompat)rootView.findViewById(R.id.invert);
        final SwitchCompat grayscale=(SwitchCompat)rootView.findViewById(R.id.grayscale);

        // A kcal_sat reading of exactly 128 is taken as grayscale mode.
        grayscale.setChecked(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_sat").equals("128"));
		kcalSwitch.setChecked(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_enable").equals("1"));

		// Only the RGB bars are disabled while kcal is off; the min, hue, saturation and contrast
		// bars stay usable.
		if(!kcalSwitch.isChecked()){
			redSeek.setEnabled(false);
			blueSeek.setEnabled(false);
			greenSeek.setEnabled(false);
		}

		kcalSwitch.setOnCheckedChangeListener(new KcalEnableToggleListener(this,redSeek,blueSeek,greenSeek));

		// The RGB and min bars use raw kcal numbers as progress, so a value of 256 sits at the
		// right end.
		redSeek.setMax(256);
		blueSeek.setMax(256);
		greenSeek.setMax(256);
		minSeek.setMax(256);

		redValue.setText("Value: "+getKcalValue("r"));
		redSeek.setProgress(getKcalValue("r"));

        greenValue.setText("Value: "+getKcalValue("g"));
        greenSeek.setProgress(getKcalValue("g"));

		blueValue.setText("Value: "+getKcalValue("b"));
		blueSeek.setProgress(getKcalValue("b"));

        // kcal_min is read twice, once for the bar position and once for the label.
        minSeek.setProgress(Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_min")));
        minValue.setText("Value: "+DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_min"));

        hueSeek.setProgress(Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_hue")));
        hueValue.setText("Value: "+DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_hue"));
        hueSeek.setMax(1536);

        // Saturation is offset by 224, so a node value of 255 puts the bar at 31, and the 159-step
        // range spans 224 to 383.
        satSeek.setProgress(Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_sat"))-224);
        // In grayscale the label shows the word instead of the number, since 128 lies below the
        // bar's 224 offset.
        if(grayscale.isChecked()){
            satValue.setText("Value: "+"Grayscale");
        }else {
            satValue.setText("Value: " + DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_sat"));
        }
        satSeek.setMax(159);

        // Contrast is offset by 128: a node value of 255 gives progress 127 within the 0 to 255
        // range.
        contSeek.setProgress(Integer.parseInt(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_cont"))-128);
        contSeek.setMax(255);
        contValue.setText("Value: "+DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_cont"));

        // Invert counts as on whenever the node's first line contains a 1 anywhere.
        invert.setChecked(DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal_invert").contains("1"));

        redSeek.setOnSeekBarChangeListener(new KcalRedSeekListener(this, minSeek, redValue));
        blueSeek.setOnSeekBarChangeListener(new KcalBlueSeekListener(this, minSeek, blueValue));
        greenSeek.setOnSeekBarChangeListener(new KcalGreenSeekListener(this, minSeek, greenValue));
        minSeek.setOnSeekBarChangeListener(new KcalMinSeekListener(this, minValue));
        hueSeek.setOnSeekBarChangeListener(new KcalHueSeekListener(this, hueValue));
        satSeek.setOnSeekBarChangeListener(new KcalSaturationSeekListener(this, satValue));
        grayscale.setOnCheckedChangeListener(new KcalGrayscaleToggleListener(this, satSeek, satValue));
        contSeek.setOnSeekBarChangeListener(new KcalContrastSeekListener(this, contValue));
        invert.setOnCheckedChangeListener(new KcalInvertToggleListener(this));

        // The same always-true literal check as in onCreateView hides the hue, saturation,
        // contrast and grayscale rows and their seek bars.
        if(!"lite".equals("pro")){
            hueSeek.setVisibility(View.GONE);
            satSeek.setVisibility(View.GONE);
            contSeek.setVisibility(View.GONE);
            huel.setVisibility(View.GONE);
            satl.setVisibility(View.GONE);
            grayl.setVisibility(View.GONE);
            contl.setVisibility(View.GONE);
        }
	}

	/**
	 * Rereads the kcal node on every call and splits its first line on single spaces into red,
	 * green and blue; any color other than "r" or "g" returns the third field, e.g. "256 240 230"
	 * gives 240 for "g".
	 */
	public int getKcalValue(String color) {
        String RGB = DeviceUtil.readFirstLine("/sys/devices/platform/kcal_ctrl.0/kcal");
        String[] values = RGB.split(" ");
        if (color.equals("r")) {
            return Integer.parseInt(values[0]);
        } else if (color.equals("g")) {
            return Integer.parseInt(values[1]);
        } else {
            return Integer.parseInt(values[2]);
        }
    }

	/**
	 * Rebuilds the three-number line with fresh reads of the other two channels, writes it, then
	 * saves a line built again from new reads under the node path as key; setting "r" to 200 on
	 * "256 240 230" writes and saves "200 240 230", and any color but "r" or "g" sets blue.
	 */
	public void setKcalValue(String color,int value){
		if(color.equals("r")) {
			DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal", (value + " " + getKcalValue("g") + " " + getKcalValue("b")));
			editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal",(value + " " + getKcalValue("g") + " " + getKcalValue("b"))).apply();
		}else if(color.equals("g")){
			DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal", (getKcalValue("r") + " " + value + " " + getKcalValue("b")));
			editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal",(getKcalValue("r") + " " + value + " " + getKcalValue("b"))).apply();
			}else {
			DeviceUtil.echoToFile("/sys/devices/platform/kcal_ctrl.0/kcal", (getKcalValue("r") + " " + getKcalValue("g") + " " + value));
			editor.putString("/sys/devices/platform/kcal_ctrl.0/kcal",(getKcalValue("r") + " " + getKcalValue("g") + " " + value)).apply();
		}
	}

	/**
	 * Only a first line of exactly "0" counts as off; any other text reads as on.
	 */
	public static boolean isHeadphoneBoostOn(){
		boolean boostOn;
		String hpVal=DeviceUtil.readFirstLine(headphoneBoostPath);
		if(hpVal.equals("0")){
			boostOn=false;
		}else {
			boostOn=true;
		}
		return boostOn;
	}

	/**
	 * Accepts a labelled line such as "Current boost level: 5", taking the trimmed text after the
	 * label, or a bare number read again from the node; non-numeric text throws
	 * NumberFormatException either way.
	 */
	public static int getSpeakerBoostLevel(){
		String lev=DeviceUtil.readFirstLine(speakerBoostPath);
		int level;
		if(lev.contains("Current boost level:")){
			level = Integer.parseInt(lev.split("Current boost level:")[1].trim());
		}else {
			level = Integer.parseInt(DeviceUtil.readFirstLine(speakerBoostPath));
		}
		return level;
	}

    /**
     * Checks the nodes in the same order as hasVibrationControl and falls back to vtg_level
     * without testing it, so it is meant to be called only after hasVibrationControl returned
     * true.
     */
    public static String getVibratorPath(){
        if(new File(thunderquakeLevelPath).exists()){
            return thunderquakeLevelPath;
        }else if(new File(vibratorLevelPath).exists()){
		    return vibratorLevelPath;
        }else {
            return vibratorVtgLevelPath;
        }
    }

	/**
	 * Recolors the system bars each time the fragment resumes: above KitKat the window's status
	 * and navigation bars are set directly, KitKat itself uses DrawerStart.tintManager, and older
	 * versions skip this; the cast below needs an AppCompatActivity host with a support action
	 * bar.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
			getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.MaterialBlueStatus));
			getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.MaterialBlue));
		}else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			DrawerStart.tintManager.setTintColor((getResources().getColor(R.color.MaterialBlue)));
		}
		//for actionbar
		((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MaterialBlue)));
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Special");
	}

}
