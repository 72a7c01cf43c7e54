package com.elnotia.marwankhoury12;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Single screen that lists the tracks, streams the chosen one through one MediaPlayer, and keeps
 * the seek bar, time labels and ads in step with it. The index counter is the one position shared
 * by the list, previous, next and play controls.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Holds the display title for each track and is filled in onCreate. It must have at least as
     * many slots as songs_urls (62 here), or the fill loop throws ArrayIndexOutOfBoundsException.
     */
    public String titles[] = { "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

    private MediaPlayer mediaPlayer;

    AudioManager audioManager;

    /**
     * Index i here, songs_name[i] and titles[i] describe the same track. Keep the three arrays the
     * same length and in the same order when tracks are added or removed.
     */
    final String[] songs_urls = {
    		 "http://6arbyatserver.3lbh.com/public/s/xku/KY5Gx3nQXFFaA7g6aqpgbxW86.mp3"//1
    		,"http://6arbyatserver.3lbh.com/public/s/L37/d6v6YP98X5F874D4Z-jIryNTG.mp3"//2
    		,"http://6arbyatserver.3lbh.com/public/s/Gu1/moBEXaSAfpgInosUd3dtO5K8D.mp3"//3
    		,"http://6arbyatserver.3lbh.com/public/s/b5S/tm0y9yIQQWJ4hyjNQ25iaysu8.mp3"//4
    		,"http://6arbyatserver.3lbh.com/public/s/3l6/Y98qbV-BGRlWqqNm29s43aXeY.mp3"//5
    		,"http://6arbyatserver.3lbh.com/public/s/exM/13yiTVLXXWeMUByeIb39WUOFq.mp3"//6
    		,"http://6arbyatserver.3lbh.com/public/s/gD4/gL1rVhbVPPjSEGUh8yXvNTsad.mp3"//7
    		,"http://6arbyatserver.3lbh.com/public/s/nsI/LyuV5kaFBd45Ni7Ed5jz34jdz.mp3"//8
    		,"http://6arbyatserver.3lbh.com/public/s/ea5/coSjmBu0BQU0yz92NKhO08sqD.mp3"//9
    		,"http://6arbyatserver.3lbh.com/public/s/1Fm/9Ya-3P3sM8gVrZO4rp696VTtu.mp3"//10
    		,"http://6arbyatserver.3lbh.com/public/s/79U/aUoogLUZXZul-ANcHSgpK9T6I.mp3"//11
    		,"http://6arbyatserver.3lbh.com/public/s/44p/hLL36JUTzFuB5m3lFYgLIFsbM.mp3"//12
    		,"http://6arbyatserver.3lbh.com/public/s/bld/yXQmxvv05DFaGoUHzYMqiZLii.mp3"//13
    		,"http://6arbyatserver.3lbh.com/public/s/ZWG/qrlJRSGX85V0J2JjY1eCeJdCF.mp3"//14
    		,"http://6arbyatserver.3lbh.com/public/s/x-R/0ttobbz7HJDwwVVPl4Rmpk82u.mp3"//15
    		,"http://6arbyatserver.3lbh.com/public/s/Ve9/pMzuO0xvt9Je1Z3JuiVmJS-Ev.mp3"//16
    		,"http://6arbyatserver.3lbh.com/public/s/n4y/t2cJXXv3rSTVM4aAjOJw7pumW.mp3"//17
    		,"http://6arbyatserver.3lbh.com/public/s/nkd/mjdpBlZKKlf9JOXXt7xqB8qYP.mp3"//18
    		,"http://6arbyatserver.3lbh.com/public/s/wnM/wEfMEsuNyvynVGT2rxrtbZAje.mp3"//19
    		,"http://6arbyatserver.3lbh.com/public/s/Q3s/sCaV5jMDf9FTupRiS1MLrdRSZ.mp3"//20
    		,"http://6arbyatserver.3lbh.com/public/s/dpC/EXO-ZDZlJuisDfQY1cr9WmEiZ.mp3"//21
    		,"http://6arbyatserver.3lbh.com/public/s/Rjl/ha-yo3Zr2dPtoqV0KwVQKySWo.mp3"//22
    		,"http://6arbyatserver.3lbh.com/public/s/JPN/0EA6C1UIowz7gpkwfoVhA6eeh.mp3"//23
    		,"http://6arbyatserver.3lbh.com/public/s/lUP/lcJfBel0NXqI26mP0G1BmdZEr.mp3"//24
    		,"http://6arbyatserver.3lbh.com/public/s/-zv/GaOZD-bN4gmO65I2ETG-DaF9W.mp3"//25
    		,"http://6arbyatserver.3lbh.com/public/s/mHI/1jTpWaQ1VyHPG0K0XzRsIwKov.mp3"//26
    		,"http://6arbyatserver.3lbh.com/public/s/JNk/X0L59p0CkLa7GKZZuGv9yTwF-.mp3"//27
    		,"http://6arbyatserver.3lbh.com/public/s/X9-/NZgk6UYv5YFnp7H79b7DvsJCw.mp3"//28
    		,"http://6arbyatserver.3lbh.com/public/s/rC4/UhkaeqRUzclfMIk4VH7gqIn0Z.mp3"//29
    		,"http://6arbyatserver.3lbh.com/public/s/7Sv/4Dt7RZQAGuJMQsaFxOc5YfzNR.mp3"//30
    		,"http://6arbyatserver.3lbh.com/public/s/Hxo/cOFjgwpO1acesospiao5e202c.mp3"//31
    		,"http://6arbyatserver.3lbh.com/public/s/3Bi/d9tTgae0OWnH8E4P01YFjuyRd.mp3"//32
    		,"http://6arbyatserver.3lbh.com/public/s/cIl/iRGiiG96LDstPAiwPLqGJgi8u.mp3"//33
    		,"http://6arbyatserver.3lbh.com/public/s/yIA/bLqOnqlCy31zCXFGN9N5eED7w.mp3"//34
    		,"http://6arbyatserver.3lbh.com/public/s/2RC/6A9uQ8zpNYzA-zmaJOQAFBpGP.mp3"//35
    		,"http://6arbyatserver.3lbh.com/public/s/sRn/G81piVMLmPfrYx-xKkGjODQwz.mp3"//36
    		,"http://6arbyatserver.3lbh.com/public/s/oh9/BCmoaakTgX7X2F9OnLIkfm6Xc.mp3"//37
    		,"http://6arbyatserver.3lbh.com/public/s/pwf/PYQDlbIetgSUErSqDtmm7EBQm.mp3"//38
    		,"http://6arbyatserver.3lbh.com/public/s/gV2/xkgMUPXpQbOz5QUSyFOyT68Nj.mp3"//39
    		,"http://6arbyatserver.3lbh.com/public/s/GWA/g5rEVPttlsHX7OxDvMxs2nMn9.mp3"//40
    		,"http://6arbyatserver.3lbh.com/public/s/iTt/DZFGcbp4VPXvMKTR7pJUrn0MK.mp3"//41
    		,"http://6arbyatserver.3lbh.com/public/s/TiH/Kg1yY6rP9nNLoMOIv4WK-UVrd.mp3"//42
    		,"http://6arbyatserver.3lbh.com/public/s/jfx/y6lAeKxhs7OLLqYGL7qfM0nA1.mp3"//43
    		,"http://6arbyatserver.3lbh.com/public/s/bjM/U0eAOSvXc2c11X-AMUbs5gkEm.mp3"//44
    		,"http://6arbyatserver.3lbh.com/public/s/ht8/bQfBbjsG9Za5LnMDChSUqOSiA.mp3"//45
    		,"http://6arbyatserver.3lbh.com/public/s/0GX/7BbqwZDuxismj42GSS2-qv6ym.mp3"//46
    		,"http://6arbyatserver.3lbh.com/public/s/PJ5/-SiT06mmUsizAqJhISCtBhGK8.mp3"//47
    		,"http://6arbyatserver.3lbh.com/public/s/oed/7aAqUqlSxjVeRpmZvy6DNXGHP.mp3"//48
    		,"http://6arbyatserver.3lbh.com/public/s/GtJ/7W7o38ATRqmrMd5iCTPnLvOc0.mp3"//49
    		,"http://6arbyatserver.3lbh.com/public/s/ArE/OZk8cwS7XhYB-iTGN71eO-6Uz.mp3"//50
    		,"http://6arbyatserver.3lbh.com/public/s/-d4/f9H7xPpe9ARvPsXeSkMab-k9y.mp3"//51
    		,"http://6arbyatserver.3lbh.com/public/s/k21/nw702GYYYI2qgNtqrrfTMaS7J.mp3"//52
    		,"http://6arbyatserver.3lbh.com/public/s/Whi/bFunDZ4RHILvyrCIqjG3pWgaB.mp3"//53
    		,"http://6arbyatserver.3lbh.com/public/s/xTV/FZSZETJoxYFan646bbIBvItXC.mp3"//54
    		,"http://6arbyatserver.3lbh.com/public/s/ek3/fmkCTJdKug5rnOmfDgKkff6IQ.mp3"//55
    		,"http://6arbyatserver.3lbh.com/public/s/EH1/Uj6EhKrx5-i56v4u-17GGkVsr.mp3"//56
    		,"http://6arbyatserver.3lbh.com/public/s/Wps/McsvKCSytYvIC5WGSeEFGw7Sq.mp3"//57
    		,"http://6arbyatserver.3lbh.com/public/s/x16/3k1dupBFbmLDbgLKzOzdNJkxy.mp3"//58
    		,"http://6arbyatserver.3lbh.com/public/s/rnW/0bduBRsxHn79W-mDFg7cC902d.mp3"//59
    		,"http://6arbyatserver.3lbh.com/public/s/kKC/8cEGPSWaGUNjbF-Hj5CfJuVlE.mp3"//60
    		,"http://6arbyatserver.3lbh.com/public/s/3Pe/y73a9319WvAR-3BCf18HkNUdi.mp3"//61
    		,"http://6arbyatserver.3lbh.com/public/s/oC7/U-oEF02NAqW0ZucuUY5T1HGbZ.mp3"//62
    		  };

    /**
     * Titles in the order of songs_urls. This array is also what the list shows, so a list
     * position is used directly as an index into songs_urls.
     */
    final String[] songs_name = {
    		"بعشق روحك - مع الين لحود"//1
    		,"ايه احبه"//2
    		,"العد العكسي"//3
    		,"مش عم بتروحي" //4
    		,"الليلة ليلتنا"//5
    		,"انت ومعي"//6
    		,"حدا قلك"//7
    		,"صلاة فنان"//8
    		,"قلبك على قلبي"//9
    		,"كنا اتفقنا"//10
    		,"لحن قلبي"//11
    		,"لعبة الحياة"//12
    		,"لما بشوفك"//13
    		,"لو تعرف"//14
    		,"محتاج ليك"//15
    		,"وطي صوتك"//16
    		,"مش كل مين غنى"//17
    		,"مش خايف علبنان"//18
    		,"فكرت نسيت"//19
    		,"رقصة "//20
    		,"راجعين"//21
    		,"تم النصيب"//22
    		,"تعودت عليك"//23
    		,"الحدود"//24
    		,"أدري" //25
    		,"يا رب "//26
    		,"يا رب - ريمكس"//27
    		,"لولا الهوى"//28
    		,"لو فيي" //29
    		,"ليل إمبارح - ريمكس"//30
    		,"ليل إمبارح"//31
    		,"خيانة"//32
    		,"خليك"//33
    		,"القرار"//34
    		,"دواير "//35
    		,"قولك"//36
    		,"انا و الليل"//37
    		,"يامن بدمعي"//38
    		,"وبقولك شو"//39
    		,"ماعندن خبر",//40
    		"لا تفكر" //41
    		,"موسيقى قصر الشوق" //42
    		,"خلينا نعيش"//43
    		,"خايف لا تروحي"//44
    		,"قصر الشوق"//45
    		,"حلوة الحياة"//46
    		,"عندي شعور"//47
    		,"نصيبي"//48
    		,"خدني معك"//49
    		,"كل ساعة" //50
    		,"كل القصايد" //51
    		,"كل القصايد - تزيع مختلف" //52
    		,"ارجعلي حبيبي " //53
    		,"بدي"//54
    		,"البنت اللبنانية"//55
    		,"بعدك يا هوى" //56
    		,"يا شوق"//57
    		,"يا رايح" //58
    		,"مثلك ما حدا"//59
    		,"فيك يما بلاكي"//60
    		,"خيال العمر"//61
    		,"على بالي"//62
    		};

    //Seekbar to display the progress of music
    SeekBar sb;

    //Used to update the user interface of the application
    Thread updateSeekBar;

    //length of the current audio file and the current playback position
    public long totalDuration;
    /**
     * Written by the updateSeekBar thread and read by the timer and the seek bar listener. It is
     * in milliseconds, as returned by MediaPlayer.
     */
    public int currentPosition;

    /**
     * Index of the current track. The next and previous handlers keep it within
     * 0..songs_urls.length-1 by wrapping around at either end.
     */
    private int counter = 0;
    /**
     * 1 until updateSeekBar has been started, then 2. A Thread can be started only once, and a
     * second start() throws IllegalThreadStateException.
     */
    private int updateSeekBarState = 1;
    /**
     * Duration of the current track in milliseconds, as shown in textViewDuration.
     */
    private int total;

    InterstitialAd mInterstitialAd;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
//			Used to display the list of song and to register all button on this activity
            super.onCreate(savedInstanceState);

            setContentView(R.layout.main);

            final ImageButton btn_prev = findViewById(R.id.imageButton_prev);
            final ImageButton btn_next = findViewById(R.id.imageButton_next);
            final ImageButton btn_play = findViewById(R.id.imageButton_play);
            name = findViewById(R.id.name);
            final TextView textViewDuration = findViewById(R.id.textViewDuration);
            final TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
            // Banner ad
             AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            // Inetrstitial ads
            mInterstitialAd = new InterstitialAd(this);
            // The unit id comes from a string resource. A first interstitial is requested right
            // away, and the listener requests another each time one is closed, so one is usually
            // loaded when a control is pressed.
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed()
            {
                requestNewInterstitial();
            }
            });

            sb = findViewById(R.id.seekBar);

            // Polls the player twice a second and moves the seek bar, for every track that is
            // loaded, until onDestroy interrupts it. totalDuration is read once when the thread
            // starts.
            updateSeekBar = new Thread()
            {
            public void run()
            {
// 				assigning an int value to the lenght of the played audio file
                totalDuration = mediaPlayer.getDuration();
                currentPosition = 0;
// 	    		Loop that helps updating the duration of the audio file and updating the position of the seek bar
                while(!isInterrupted())
                {
                    // An interrupt during sleep ends the loop.
                    try
                    {
// 	    				matching the update of the seek bar with 1/2 a second break
                        sleep(500);
                        currentPosition = mediaPlayer.getCurrentPosition();
                        sb.setProgress(currentPosition);
                    }catch (InterruptedException e){return;}
                }

            }
            };

//					Creating the media player
            mediaPlayer = new MediaPlayer();
//		 			setting the audio stream type of the media player to music
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
//					Implementing the list display in the app
            final ListView lv = findViewById(R.id.lv);
// 			    	Take care of changing audio files in the array correctly
            for (int i = 0; i < songs_urls.length; i++)
            {
            titles[i] = songs_name[i];
            }


            //sets the array of strings to the id and the text of the text_style layout
            final ListAdapter ayoubList = new ArrayAdapter<String>(MainActivity.this,
            R.layout.text_style, R.id.tx, songs_name);
            // Row clicks report a position in songs_name, which is the same index in songs_urls
            // and titles.
            lv.setAdapter(ayoubList);
//		    	    setting the max value to the total duration
            sb.setMax(mediaPlayer.getDuration());


// 			 	    onSeekBarChangeListener, used to help us switch the audio file according to the current position of the file in the seek bar
            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {

            // seekTo works in milliseconds, the same unit as the seek bar maximum set from
            // getDuration(). The label is set from the last polled position, and the timer
            // refreshes it within a second.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
// 		    					The seek bar using the media player go to the progress of the seek bar
                mediaPlayer.seekTo(seekBar.getProgress());
                textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
// 		    					The seek bar using the media player go to the progress of the seek bar

                mediaPlayer.seekTo(seekBar.getProgress());
            }

            // Left empty, so the player is moved only when a touch starts or ends, not on every
            // step of a drag.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser)
            {

            }
            });


            // A list click loads and starts the chosen track from scratch and sets counter, so
            // next and previous then move on from that track.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                      @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

// 		    	    	    Used to change the image of the previous play button to a pause button when clicking on an item on the list
                        counter = position;
                        try {
                                // reset() puts the player back in its Idle state, the only state
                                // in which setDataSource() is allowed, whatever the previous track
                                // was doing.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(songs_urls[position]);
                            }catch (IllegalArgumentException e)
                            {e.printStackTrace();}catch (SecurityException e)
                            {e.printStackTrace();}catch (IllegalStateException e)
                            {e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                            // prepare() is synchronous, so start() below runs only after the call
                            // returns. Exceptions from it and from setDataSource are printed, and
                            // the handler continues.
                            try
                            {
// 		    	    		    prepare method used to let android prepare the resources we specified in the DataSource part
                                mediaPlayer.prepare();

                            }catch (IllegalStateException e){e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                            btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
// 		    	    		start the media player (very important to use after preparing the newly selected file)
                            mediaPlayer.start();
// 		    	    	    another seek bar with the new position due to the choice of a new item
                                sb.setMax(mediaPlayer.getDuration());
                                // getDuration() is in milliseconds. For example, 245000 becomes
                                // "4:05" in the duration label.
                                total = mediaPlayer.getDuration();
                                textViewDuration.setText(milliSecondsToTimer(total));
// 		    	    	    if statement to help start the seek bar at its position along the file
                            if(updateSeekBarState == 1)
                            {
                                // The poller is started on the first list click or play press,
                                // whichever comes first. The flag keeps it from being started
                                // twice.
                                updateSeekBar.start();
                                updateSeekBarState = 2;
                            }


                        name.setText(titles[position]);
                        // Display the ad.
                        if (mInterstitialAd.isLoaded()){
                            // A new interstitial is requested right after show, and again in
                            // onAdClosed.
                            mInterstitialAd.show();
                            requestNewInterstitial();
                        }
                    }
            });

//					OnClickListener for the next button
            btn_next.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
// 	            	    This methods works like the one above so no further explanation is most probable
                                {
                                // Moves forward, wrapping from the last track (index 61 here) back
                                // to index 0.
                                if (counter < songs_urls.length - 1) {
                                    counter = counter + 1;
// 		    	    	    	    	  Make sure that nothing is playing in the media player
                                    try {
                                            // Any exception from reset() is ignored, so loading
                                            // the next track still goes ahead.
                                            mediaPlayer.reset();
                                        } catch (Exception e) {
// 		    	    	    	    		  nothing should go here anyway even if an error is thrown while attempting to stop the media player
                                        }
                                    try {
                                            mediaPlayer.setDataSource(songs_urls[counter]);
                                        }catch (IllegalArgumentException e){
                                        e.printStackTrace();}
                                        catch (SecurityException e){
                                        e.printStackTrace();}
                                        catch (IllegalStateException e){
                                        e.printStackTrace();}
                                        catch (IOException e){
                                        e.printStackTrace();}

                                        try {
                                                mediaPlayer.prepare();
                                            }catch (IllegalStateException e){
                                            e.printStackTrace();}
                                            catch (IOException e){
                                            e.printStackTrace();}
                                            mediaPlayer.start();
                                            sb.setMax(mediaPlayer.getDuration());
                                            total = mediaPlayer.getDuration();
                                            textViewDuration.setText(milliSecondsToTimer(total));

                                        }
// 		    	         	    If value of the counter reaches the array size then initialize using the index of the first item in the array
                                else
                                {
                                    counter = 0;
// 		    	    	    	    			  Make sure that nothing is playing in the media player
                                    try
                                    {
                                        mediaPlayer.reset();
                                    }catch (Exception e){
// 		    	    	    	    				nothing should go here anyway even if an error is thrown while attempting to stop the media player
                                    }
                                    try
                                    {
                                        mediaPlayer.setDataSource(songs_urls[counter]);
                                    }catch (IllegalArgumentException e)
                                        {e.printStackTrace();}catch (SecurityException e)
                                        {e.printStackTrace();}catch (IllegalStateException e)
                                        {e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                                    try
                                    {
                                        mediaPlayer.prepare();
                                    }
                                    catch (IllegalStateException e){
                                        e.printStackTrace();}
                                        catch (IOException e){
                                        e.printStackTrace();}
                                    mediaPlayer.start();
                                    sb.setMax(mediaPlayer.getDuration());
                                    total = mediaPlayer.getDuration();
                                    textViewDuration.setText(milliSecondsToTimer(total));
                                    }

                                }
                        // Shows the title for whichever branch ran; counter is already within
                        // range here.
                        name.setText(titles[counter]);
                        // Display the ad.
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                            requestNewInterstitial();
                        }


                }
                             });
// 		OnClickListener for the previous button
             btn_prev.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v)
                {
//                         This method works the same way as the one above so no explanation is needed
                        if (counter > 0)
                        {
                            // Moves back one track. From index 0, the else branch wraps to the
                            // last index instead.
                            counter = counter -1;

// 	                    	  Make sure to stop any file that might be playing in the media player
                            try
                            {
//                                     reset the media player
                                mediaPlayer.reset();
                            }catch (Exception e)
                            {
// 	                    	    	nothing should go here anyway even if an error is thrown while attempting to stop the media player
                            }
                            try
                            {
                                mediaPlayer.setDataSource(songs_urls[counter]);
                            }catch (IllegalArgumentException e){e.printStackTrace();}catch (SecurityException e){e.printStackTrace();}catch (IllegalStateException e){e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                            try
                            {
                                mediaPlayer.prepare();
                            }catch (IllegalStateException e){e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                            mediaPlayer.start();
                            sb.setMax(mediaPlayer.getDuration());
                            total = mediaPlayer.getDuration();
                            textViewDuration.setText(milliSecondsToTimer(total));
                            }
// 	                      Else counter takes the index of the last item in the array
                            else
                            {
                                // Wraps from the first track to the last, songs_urls.length - 1.
                                counter = songs_urls.length - 1;
// 		    	    	    	    			  Make sure that nothing is playing in the media player
                                try
                                {
                                    mediaPlayer.reset();
                                }catch (Exception e)
                                {
// 		    	    	    	    				nothing should go here anyway even if an error is thrown while attempting to stop the media player
                                }
                                try
                                {
                                    mediaPlayer.setDataSource(songs_urls[counter]);
                                }catch (IllegalArgumentException e)
                                {e.printStackTrace();}catch (SecurityException e)
                                {e.printStackTrace();}catch (IllegalStateException e)
                                {e.printStackTrace();}catch (IOException e)
                                {e.printStackTrace();}
                                try
                                {
                                    mediaPlayer.prepare();
                                }catch (IllegalStateException e)
                                {e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                                mediaPlayer.start();
                                sb.setMax(mediaPlayer.getDuration());
                                total = mediaPlayer.getDuration();
                                textViewDuration.setText(milliSecondsToTimer(total));
                            }


                        name.setText(titles[counter]);
                        // Display the ad.
                        if (mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                            requestNewInterstitial();
                        }

                 }
                                      });
//                                 OnClickListener for the play button
         btn_play.setOnClickListener(new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v)
                                  {
// 		        				    check if the media player is playing some file than pause it, else set the data source for the media player
                                        {
// 		        				    Check if the media player in playing something
                                            if(mediaPlayer.isPlaying())
                                            {
                                                // Pausing keeps the loaded track and its position.
                                                // The icon is flipped here so it shows the action
                                                // the next press will take.
                                                btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
                                                mediaPlayer.pause();
                                            }
                                            else
                                            {
                                                // This branch runs whenever the player is not
                                                // playing, both before any track has been loaded and
                                                // after a pause. It sets the data source for counter
                                                // and prepares it again.
                                                btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);

                                                try
                                                {
                                                    mediaPlayer.setDataSource(songs_urls[counter]);
                                                }catch (IllegalArgumentException e)
                                                {
                                                    e.printStackTrace();}
                                                    catch (SecurityException e)
                                                {
                                                    e.printStackTrace();}
                                                   catch (IllegalStateException e)
                                                {
                                                    e.printStackTrace();}
                                                   catch (IOException e)
                                                    {
                                                e.printStackTrace();}
                                                try
                                                {
                                                    mediaPlayer.prepare();
                                                }catch (IllegalStateException e)
                                                {e.printStackTrace();}catch (IOException e){e.printStackTrace();}
                                                mediaPlayer.start();
                                                sb.setMax(mediaPlayer.getDuration());
                                                total = mediaPlayer.getDuration();
                                                textViewDuration.setText(milliSecondsToTimer(total));
                                                if(updateSeekBarState == 1)
                                                {
                                                    updateSeekBar.start();
                                                    updateSeekBarState = 2;
                                                }
                                            }

                                        }
                                        // Shows the title at counter, which the list, next and
                                        // previous handlers keep in range.
                                        name.setText(titles[counter]);

                // Display the ad.
                                        if (mInterstitialAd.isLoaded() ) {
                                            mInterstitialAd.show();
                                            requestNewInterstitial();

                                        }

                                }
                             });

        // A one-second countdown whose onFinish restarts it. The current-time label is therefore
        // refreshed about once a second until onBackPressed cancels it.
        timer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Shows currentPosition, which stays 0 until updateSeekBar has started.
                textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
            }

            public void onFinish() {
                // Refers to the timer field, so the field must be assigned before the first
                // finish. It is, since start() is called only after the assignment.
                timer.start();
            }
        };

        timer.start();
        }

    private TextView name;
    /**
     * A field rather than a local, so onFinish and onBackPressed reach the same instance.
     */
    CountDownTimer  timer;

    /**
     * Required because the class implements View.OnClickListener. Each button has its own
     * listener, so nothing is done here.
     */
    @Override
    public void onClick(View v)
    {
//     All methods will be executed in their onClick() methods separately
    }

    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        // Formats as [h:]m:ss. Hours appear only when at least 1, minutes are not zero-padded, and
        // seconds always have two digits. For example, 65000 gives "1:05", and 3725000 gives 1 h,
        // 2 min, 5 s, so "1:2:05".
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // The remainder is cast to int before dividing. It is always below 3,600,000, so it fits.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        // For example, 125000 % 3600000 % 60000 = 5000, and 5000 / 1000 = 5 seconds.
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0)
        {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10)
        {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;

        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Stops playback and cancels the self-restarting timer before the activity finishes, so the
     * audio and the label updates end when back is pressed.
     */
    @Override
    public void onBackPressed() {

        //stop the media player
        mediaPlayer.stop();
        //stop the timer
        timer.cancel();
        super.onBackPressed();
    }

    /**
     * Ends the timer and the seek-bar thread and releases the player when the activity goes away,
     * whether by back, by finish() or by a recreation such as a rotation.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        updateSeekBar.interrupt();
        // Waits for the thread's last poll, so it never reaches a released player.
        try
        {
            updateSeekBar.join();
        }catch (InterruptedException e){e.printStackTrace();}
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Builds a fresh request each time. It is called once at start, after each show and after each
     * close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    }
