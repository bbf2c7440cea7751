/*
 * Drives MainActivity1 under Robolectric to check that it is the launcher screen with five image
 * buttons and that each tap toggles a looping raw sound. Taps alternate: one starts a sound, the
 * next on any button stops and releases it, and the one after starts afresh. Back and destroy also
 * release the player, which is read from the activity by reflection.
 */
package com.mt.dogrepellent

import android.media.MediaPlayer
import android.view.KeyEvent
import android.widget.ImageButton
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class MainActivity1Test {
    private val controller = launch()
    private val activity = controller.get()

    private fun launch() = Robolectric.buildActivity(MainActivity1::class.java).setup()

    // Robolectric plays a source once it knows its length.
    @Before
    fun giveMediaInfo() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    private fun tap(id: Int) = activity.findViewById<ImageButton>(id).performClick()

    /**
     * The field is read anew on every call, so after a release and a new tap it returns the new
     * player, not the ended one.
     */
    private fun player() = MainActivity1::class.java.getDeclaredField("mediaPlayer")
        .apply { isAccessible = true }.get(activity) as MediaPlayer

    /**
     * Back is sent as a down and then an up, since Activity acts on back at key up after tracking
     * the down.
     */
    private fun pressBack(screen: MainActivity1) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
        .forEach { screen.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    @Test
    fun opensAsLauncherWithFiveImageButtons() {
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        assertEquals(MainActivity1::class.java.name, launcher!!.component!!.className)
        for (id in listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5)) {
            val button = activity.findViewById<ImageButton>(id)
            assertTrue(button.isShown && button.drawable != null)
        }
    }

    @Test
    fun tapPlaysThatButtonsSoundOnALoop() {
        val sounds = mapOf(R.id.button1 to R.raw.dog1, R.id.button2 to R.raw.dog2, R.id.button3 to R.raw.dog3,
            R.id.button4 to R.raw.dog4, R.id.button5 to R.raw.dog3)
        for ((button, sound) in sounds) {
            tap(button)
            assertEquals(sound, shadowOf(player()).sourceResId)
            assertTrue(player().isPlaying && player().isLooping)
            // The second tap stops the loop, so the next button starts from idle.
            tap(button)
        }
    }

    @Test
    fun tapOnAnyButtonStopsAndReleasesTheSoundThenNextTapStartsAfresh() {
        tap(R.id.button1)
        val first = player()
        tap(R.id.button2)
        assertEquals(State.END, shadowOf(first).state)
        tap(R.id.button2)
        assertTrue(player().isPlaying)
        controller.destroy()
        assertEquals(State.END, shadowOf(player()).state)
    }

    @Test
    fun backReleasesAPlayingSoundAndFinishes() {
        tap(R.id.button4)
        val playing = player()
        pressBack(activity)
        assertEquals(State.END, shadowOf(playing).state)
        assertTrue(activity.isFinishing)

        // With nothing played, back only closes the screen.
        val idle = launch().get()
        pressBack(idle)
        assertTrue(idle.isFinishing)
    }
}
