package com.caldanex.videocall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class InterstitialActivity extends ActionBarActivity {
	TextView txt_appname,txt_appdesc,txt_nothanks;
	ImageView img_icon,img_banner,btn_install;
	ArrayList<Integer> iconlist;
	ArrayList<Integer> bannerlist;
	ArrayList<String>	appnamelist;
	ArrayList<String>	applinklist;
	ArrayList<String>	appdesclist;
	int index;
	@Override
	public void onBackPressed() {
		startActivity(new Intent(InterstitialActivity.this,MainActivity.class));
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interstitial);
		getSupportActionBar().hide();
		img_icon=findViewById(R.id.img_icon);
		img_banner=findViewById(R.id.img_banner);
		btn_install=findViewById(R.id.btn_install);
		txt_appname=findViewById(R.id.txt_appname);
		txt_appdesc=findViewById(R.id.txt_appdesc);
		txt_nothanks=findViewById(R.id.txt_nothanks);
		//list of tool icon
		iconlist=new ArrayList<Integer>();
		iconlist.add(R.drawable.ic_launcher_quickaplocker);
		iconlist.add(R.drawable.ic_launcher_ringtone);
		iconlist.add(R.drawable.ic_launcher_hdcall);
		iconlist.add(R.drawable.ic_launcher_wifi);
		iconlist.add(R.drawable.ic_launcher_fbhack);
		iconlist.add(R.drawable.ic_launcher_appmanager);
		//list of tool banners
		bannerlist=new ArrayList<Integer>();
		bannerlist.add(R.drawable.banner_quickapplocker);
		bannerlist.add(R.drawable.banner_ringtone);
		bannerlist.add(R.drawable.banner_hdcall);
		bannerlist.add(R.drawable.banner_wifi);
		bannerlist.add(R.drawable.banner_fbhack);
		bannerlist.add(R.drawable.banner_appmanager);
		//list of tool app name
		appnamelist=new ArrayList<String>();
		appnamelist.add("Quick AppLocker - Fast Applock");
		appnamelist.add("Ringtone Maker & Mp3 Cutter");
		appnamelist.add("HD Call Screen");
		appnamelist.add("Free Wifi Password Hack Prank");
		appnamelist.add("FB Password Hacker Prank");
		appnamelist.add("App Manager and APK Backup Pro");
		//list of tool app link
		applinklist=new ArrayList<String>();
		applinklist.add("com.caldanex.locker");
		applinklist.add("com.caldanex.ringtone");
		applinklist.add("com.caldanex.hdcallscreen");
		applinklist.add("com.caldanex.wifihacker");
		applinklist.add("com.caldanex.fbhacker");
		applinklist.add("com.caldanex.appmanager");
		//list of tool app description
		appdesclist=new ArrayList<String>();
		appdesclist.add("Protect your apps with a password or pattern lock! \n Lock WhatsApp, Line, Twitter, Facebook, and all apps you want, Never worry again about someone seeing your private data!");
		appdesclist.add("Cut the best part of your audio song and save it as your Ringtone/Alarm/Music File/Notification Tone. The newly build Ringtone Maker. \n Make unlimited free ringtones with the music on your Android device, or record new ones on the fly! All of this is totally FREE. \n Make your own MP3 ringtones fast and easy with this all in one new app.");
		appdesclist.add("Getting bored with Default Call screen theme?? Here we introduce new HD Callscreen android application for your mobile.");
		appdesclist.add("This tool simulates it can break into secured wireless networks protected with password/key WPA, AES or WPA2 encryption. \n This app is a funny prank to trick your family or friends pretending to crack the protected network, making people believe you are a real hacker and technical genius! \n 'Free Wifi Password Hack Prank' does not really breaks into the wireless networks and produces no harm to them or your device.");
		appdesclist.add("Using FB Password Hacker Prank it look like you can Hacker any FB account." );
		appdesclist.add("App Manager and APK Backup Pro is a customizable application manager for Android 4.0+");
		index=new Random().nextInt(appnamelist.size());
		if(index==appdesclist.size())
		{
			index=index-1;
		}
		img_banner.setBackgroundResource(bannerlist.get(index));
		img_icon.setBackgroundResource(iconlist.get(index));
		txt_appname.setText(appnamelist.get(index));
		txt_appdesc.setText(appdesclist.get(index));
		txt_nothanks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	 btn_install.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id="+applinklist.get(index))));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="+applinklist.get(index))));
			}
		}
	});
	}
}
