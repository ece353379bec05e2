package com.caldanex.videocall;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity { 

	Spinner spnr_quality;
	Button btn_enable,btn_invite,btn_rate;
	ProgressDialog progressDoalog;
	TextView txt_content;
	int flag=1;
	@Override
	public void onBackPressed() {
		startActivity(new Intent(MainActivity.this,InterstitialActivity.class));
		finish();
	}

	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		//Text View to show the content after enable video call
		txt_content=findViewById(R.id.txt_content);
		//Enable Video calling button
		btn_enable=findViewById(R.id.btn_enable);

		//Get More video calling button
		btn_invite=findViewById(R.id.btn_invite);

		//Rate app button
		btn_rate=findViewById(R.id.btn_rate);

		//Spinner to show the qualities of video calling
		spnr_quality=findViewById(R.id.spnr_quality);

		btn_enable.setOnClickListener(new View.OnClickListener() {

			Handler handle = new Handler()
			{
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					int pro=progressDoalog.getProgress();
					progressDoalog.incrementProgressBy(1);
					if(pro>=10&&pro<=20)
					{
						progressDoalog.setMessage("Getting version details...");
					}
					else if(pro>=20&&pro<=30)
					{
						progressDoalog.setMessage("Preparing...");
					}
					else if(pro>=30&&pro<=40)
					{
						progressDoalog.setMessage("Getting video call file...");
					}
					else if(pro>=40&&pro<=50)
					{
						progressDoalog.setMessage("Setup video call file...");
					}
					else if(pro>=50&&pro<=60)
					{
						progressDoalog.setMessage("Analysing Data...");
					}
					else if(pro>=60&&pro<=75)
					{
						progressDoalog.setMessage("Checking...");
					}
					else if(pro>=75&&pro<=85)
					{
						progressDoalog.setMessage("Getting Stated...");
					}
					else if(pro>=85&&pro<=100)
					{
						progressDoalog.setMessage("Done.");
					}
				}
			};

			@Override
			public void onClick(View v) {
				flag=1;
				if(spnr_quality.getSelectedItemPosition()!=0)
				{
					btn_invite.setVisibility(View.VISIBLE);
					txt_content.setVisibility(View.VISIBLE);
					btn_rate.setVisibility(View.VISIBLE);


					startAppAd.showAd();

					progressDoalog = new ProgressDialog(MainActivity.this);
					progressDoalog.setCanceledOnTouchOutside(false);
					progressDoalog.setCancelable(false);
					progressDoalog.setMax(100);
					progressDoalog.setMessage("Getting Details....");
					progressDoalog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDoalog.show();    

					//advance the progress bar in the background
					new Thread(new Runnable() {
						public void run() {
							try
							{
								while (progressDoalog.getProgress() <= progressDoalog.getMax()) 
								{
									Thread.sleep(200);
									handle.sendMessage(handle.obtainMessage());
									if (progressDoalog.getProgress() == progressDoalog.getMax())
									{
										progressDoalog.dismiss();
										break;
									}
								}
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}).start();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Select Quality", Toast.LENGTH_LONG).show();	
				}
			}
		});

		btn_invite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
				whatsappIntent.setType("text/plain");
				whatsappIntent.setPackage("com.whatsapp");
				whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Please invite only 10 of your contact member to gain video calling access once you share video calling will active in 24 hours. order to gain access of video calling you need to INSTALL this app first then send invitaion to contact member \n https://play.google.com/store/apps/details?id=com.caldanex.videocall"); 
				try {
					startActivity(whatsappIntent);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
				}
			}
		});

		btn_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse(
									"http://play.google.com/store/apps/details?id="
											+ getPackageName())));
				}
			}
		});
	}
}
