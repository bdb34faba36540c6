/*
 * Tracks app-wide audio state in static members. init caches the output sample rate and frames per
 * buffer that AudioManager reports, and registers a receiver for headset plug and USB
 * attach/detach broadcasts. On each of those broadcasts the receiver recomputes isHeadSetOn (a
 * wired headset or a USB audio device) and passes that value to every registered listener. init
 * must run before the other queries because they read appContext. Failures are swallowed, so the
 * getters then report 0 and isHeadSetOn reports true.
 */
package com.welrafen.kaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class KAudio {
	
	public static interface HeadSetStateListener
	{
		/**
		 * 当耳机插入或拔出时，用于通知耳机状态改变
		 * @param isOn 为true表示耳机已经插入，false表示耳机已经拔出
		 */
		public void onStateChanged(boolean isOn);
	}
	/**
	 * Set only by init; while it is null, the service lookups below throw and the exceptions are
	 * caught.
	 */
	private static Context appContext;
	private static int propertySampleRate;
	private static int propertyFramesPerBuffer;
	
	public static HashSet<HeadSetStateListener> mListeners=new HashSet<HeadSetStateListener>();
	
	public static void addHeadSetStateListener(HeadSetStateListener l)
	{
		mListeners.add(l);
	}
	
	private static void audioProperty()
	{
		try {
			AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
			String sampleRate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
			String framesPerBuffer= am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
			// Integer.parseInt throws on a null or non-numeric property, and the catch then leaves
			// that value at 0; if only the frames value fails, the sample rate is still kept.
			propertySampleRate=Integer.parseInt(sampleRate);
			propertyFramesPerBuffer=Integer.parseInt(framesPerBuffer);
		} catch (Exception e) {
		}
	}
	
	public static Context getAppContext()
	{
		return appContext;
	}
	
	
	public static int getPropertyFramesPerBuffer()
	{
		return propertyFramesPerBuffer;
	}
	
	public static int getPropertySampleRate()
	{
		return propertySampleRate;
	}
	
	public static void init(Context context)
	{
		appContext=context.getApplicationContext();
		audioProperty();
		regBroadcast();
	}
	
	public static boolean isHeadSetOn()
	{
		//无法获取状态时按耳机已插入处理
		boolean isOn=true;
		try {
			AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
			isOn=am.isWiredHeadsetOn()||isUsbAudio();
		} catch (Exception e) {
		}
		return isOn;
	}
	public static boolean isUsbAudio()
	{
		try {
			UsbManager manager =(UsbManager) appContext.getSystemService(Context.USB_SERVICE);
			Map<String, UsbDevice> deviceList =manager.getDeviceList();
			Collection<UsbDevice> usbDevices=deviceList.values();
			int if_size,cur_if;
			for(UsbDevice usbDevice:usbDevices)
			{
				 if_size = usbDevice.getInterfaceCount();
                 for (cur_if = 0; cur_if < if_size; cur_if++) {
                         // Interface class 1 is the USB audio class, so one such interface on any
                         // attached device is enough.
                         if (usbDevice.getInterface(cur_if).getInterfaceClass() == 1 ) {

                              return true;
                         }
                 }
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	//加载本地库
	public static void loadLibrary()
	{
		System.loadLibrary("rpsl");
        System.loadLibrary("KAudio");
	}
	
	public static BroadcastReceiver receiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(mListeners.size()==0)return;
			// The state is re-read rather than taken from the intent, so a USB event and a plug
			// event both produce the combined wired-or-USB answer, and every listener gets the
			// same value.
			boolean isOn=isHeadSetOn();
			for(HeadSetStateListener l:mListeners)
			{
				l.onStateChanged(isOn);
			}
		}
	};
	
	private static void regBroadcast()
	{
		IntentFilter filter=new IntentFilter();
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		appContext.registerReceiver(receiver, filter);
	}
	public static void removeHeadSetStateListener(HeadSetStateListener l)
	{
		mListeners.remove(l);
	}

}
