/*
 * Plays one of several looping dog sounds from raw resources, toggled by five image buttons that
 * share a single MediaPlayer and an on/off counter. Each tap either starts a new player when
 * nothing is playing, or stops and releases the current one. Because of this, any button stops
 * whichever sound is running rather than switching to its own. The counter is what onDestroy and
 * onBackPressed check before releasing the player, and it is reset to 0 on every tap release so
 * that a later tap creates a fresh player. An ad SDK is initialized at creation.
 */
package com.mt.dogrepellent

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

class MainActivity1 : AppCompatActivity() {
    // 0 when no sound is playing, non-zero while a looping sound is active
    internal var flag: Int = 0
    /**
     * Only assigned when a sound starts, so reading it before the first tap would throw; the else
     * branches, onBackPressed and onDestroy touch it only after flag shows a sound was started.
     */
    private lateinit var mediaPlayer:MediaPlayer
    /**
     * The ad SDK is set up and its splash screen turned off before the layout is inflated and the
     * buttons are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_main1)
        var button1 = findViewById<ImageButton>(R.id.button1)
        var button2 = findViewById<ImageButton>(R.id.button2)
        var button3 = findViewById<ImageButton>(R.id.button3)
        var button4 = findViewById<ImageButton>(R.id.button4)
        var button5=findViewById<ImageButton>(R.id.button5)
        // All five handlers share this toggle shape and differ only in the raw resource passed to
        // create.
        button1.setOnClickListener {
            if(flag==0) {
                Log.v("Inside if", "Success")
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.dog1)
                mediaPlayer.start()

                // Incremented only from 0, so flag becomes exactly 1 here, which is the value the
                // lifecycle checks below compare against.
                flag++


                mediaPlayer.isLooping = true
            }
            else {
                Log.v("Inside else", "Success")
                // Reached whenever flag is non-zero, even if another button started the sound:
                // tapping button2 while dog1 loops stops dog1 and plays nothing until the next
                // tap.
                mediaPlayer.stop()
                mediaPlayer.release()
                // Resetting flag after release makes the next tap build a new player instead of
                // calling stop on a released one.
                flag=0
            }
        }
        button2.setOnClickListener {
            if(flag==0) {
                Log.v("Inside if", "Success")
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.dog2)
                mediaPlayer.start()

                flag++

                mediaPlayer.isLooping = true
            }
            else {
                Log.v("Inside else", "Success")
                mediaPlayer.stop()
                mediaPlayer.release()
                flag=0
            }
        }
        button3.setOnClickListener {
            if(flag==0) {
                Log.v("Inside if", "Success")
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.dog3)
                mediaPlayer.start()
                flag++

                mediaPlayer.isLooping = true
            }
            else {
                Log.v("Inside else", "Success")
                mediaPlayer.stop()
                mediaPlayer.release()
                flag=0
            }
        }
        button4.setOnClickListener {
            if(flag==0) {
                Log.v("Inside if", "Success")
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.dog4)
                mediaPlayer.start()
                flag++

                mediaPlayer.isLooping = true
            }
            else {
                Log.v("Inside else", "Success")
                mediaPlayer.stop()
                mediaPlayer.release()
                flag=0
            }
        }
        button5.setOnClickListener {
            if(flag==0) {
                Log.v("Inside if", "Success")
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.dog3)
                mediaPlayer.start()
                flag++

                mediaPlayer.isLooping = true
            }
            else {
                Log.v("Inside else", "Success")
                mediaPlayer.stop()
                mediaPlayer.release()
                flag=0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A player already released by a button tap has flag 0 at this point, so this check skips
        // it.
        if (flag == 1) mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Releases the player only when a sound was started and not yet stopped by a tap, after the
     * default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (flag == 1) {
            mediaPlayer.release()
        }
    }
}
