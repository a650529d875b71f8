/*
 * Plays one media URL from the "url" intent extra in an ExoPlayer with a custom control bar:
 * play/pause, speed cycling, a draggable seek bar and time labels. onCreate builds the player
 * first and then wires the controls, because the controller code attaches a listener to that
 * player. Player listener callbacks start and stop a coroutine that polls the player every 300 ms
 * while it plays. A user drag on the seek bar pauses that polling until the thumb is released.
 * Progress is shown on a 0 to 1000 scale of the media duration. When the "type" extra is "video",
 * reaching the end restarts playback from zero.
 */
package com.ixrazo.xlb.exoplayermodule

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.EmptyContract
import com.ixrazo.xlb.databinding.ActivityExoPlayerBinding
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.mvplibrary.mvp.MvpActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExoPlayerActivity : MvpActivity<EmptyContract.EmptyPresenter>(),
    EmptyContract.IEmptyView {

    var mViewBinding: ActivityExoPlayerBinding? = null
    /**
     * Throws if read before onCreate assigns the binding; every view access in this class goes
     * through this getter.
     */
    val binding: ActivityExoPlayerBinding get() = mViewBinding ?: throw IllegalStateException("Binding is not initialized")

    var exoPlayer: ExoPlayer? = null
    /**
     * Throws once releasePlayer has cleared exoPlayer in onDestroy, so any code reading player
     * after that point fails.
     */
    val player: ExoPlayer get() = exoPlayer ?: throw IllegalStateException("Binding is not initialized")

    /**
     * Polling coroutine from startProgressUpdates; it is set only while progress is being
     * refreshed and is nulled by stopProgressUpdates.
     */
    private var progressJob: Job? = null
    /**
     * Recorded when a seek-bar drag starts, so the end of the drag resumes playback only if it was
     * playing before.
     */
    private var wasPlayingBeforeScrub = false

    override fun createPresenter(): EmptyContract.EmptyPresenter {
        return EmptyContract.EmptyPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }


    /**
     * No layout id is used; onCreate sets the content view from view binding instead.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityExoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).statusBarView(binding.vStatusBar).init()
        // 初始化播放器
        initializePlayer()
        // 初始化自定义控制器
        setupCustomController()

    }

    /**
     * The speed button steps through these values in order and wraps around; index 1 makes the
     * starting speed 1.0.
     */
    private val speedOptions = listOf(0.5f, 1.0f, 1.5f, 2.0f)
    private var currentSpeedIndex = 1  // 默认 1.0 倍

    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(this).build()
        binding.playerView.player = player  // 绑定到 PlayerView

        // The url extra is put by ExoPlayerModule when it launches this screen.
        val videoUri = Uri.parse(intent.getStringExtra("url")!!)
        val mediaItem = MediaItem.fromUri(videoUri)

        val activity = this
        binding.ivCloe.setOnClickListener {
            activity.finish()
        }


        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
        binding.tvSpeed.setText("${speedOptions[currentSpeedIndex]}倍")
        // 初始化倍速按钮
        binding.tvSpeed.setOnClickListener {
            // Example: from index 3 (2.0) the next tap gives (3 + 1) % 4 = 0, which is back to
            // 0.5.
            currentSpeedIndex = (currentSpeedIndex + 1) % speedOptions.size
            val newSpeed = speedOptions[currentSpeedIndex]
            player.playbackParameters = PlaybackParameters(newSpeed)
            binding.tvSpeed.setText("${newSpeed}倍")
        }

    }

    private fun setupCustomController() {
        val playPauseBtn = binding.btnPlayPause
        val currentTime = binding.tvCurrentTime


        binding.sbSingle3.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (!isFromUser) return
                val duration = player.duration
                // Duration is unknown or not positive before the media is prepared, so no time can
                // be derived yet.
                if (duration <= 0) return
                // Seek bar values are per mille of the duration: with a 120000 ms video and
                // leftValue 250, posMs is 30000 and the label shows 00:30.
                val posMs =
                    (duration * leftValue / 1000f).toLong()
                binding.tvCurrentTime.setText(formatTime(posMs))
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                wasPlayingBeforeScrub = player.isPlaying
                player.pause()
                // Cancelling the polling job keeps updateProgressUI from moving the thumb while
                // the user drags it.
                progressJob?.cancel()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val duration = player.duration
                val target =
                    (duration * binding.sbSingle3.leftSeekBar.progress / 1000f).toLong()
                player.seekTo(target)
                if (wasPlayingBeforeScrub) player.play()
                // If playback did not resume, the job makes one UI update and then ends, because
                // its loop runs only while playing.
                startProgressUpdates()
            }
        })

        val activity = this
        playPauseBtn.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                activity.updatePlayPauseIcon(false)
            } else {
                // 如果播放完再点"播放"，从头开始
                if (player.playbackState == Player.STATE_ENDED) {
                    // From STATE_ENDED, play() alone would leave the position at the end, so the
                    // position is reset to zero first.
                    player.seekTo(0)
                }
                player.play()
                activity.updatePlayPauseIcon(true)
            }
        }


        // 监听播放状态变化（每次播放/暂停状态改变时触发）
        player.addListener(object : Player.Listener {

            // 核心：监听播放状态改变（播放/暂停）
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    updateProgressUI()
                    startProgressUpdates()
                } else {
                    // Called with the default state, so the end-of-video restart check in
                    // stopProgressUpdates is not triggered from here.
                    stopProgressUpdates()
                }
                updatePlayPauseIcon(isPlaying)
            }

            override fun onPlaybackStateChanged(state: Int) {
                // 播放状态改变时（比如缓冲完成、播放结束）
                when (state) {
                    Player.STATE_BUFFERING -> {
                        // 缓冲中，暂停进度更新
                        stopProgressUpdates(state)
                    }

                    Player.STATE_READY -> {
                        // 缓冲完成，如果是播放模式，恢复进度更新
                        if (player.isPlaying) {
                            startProgressUpdates()
                        }
                    }

                    Player.STATE_ENDED -> {
                        // 播放结束
                        stopProgressUpdates(state) // 停止更新
                    }

                    else -> {}
                }
            }


            // 监听播放位置变化（比如拖动进度条后）
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // A seek or other jump moves the current-time label straight to the new position.
                updateTimeDisplay(currentTime, newPosition.positionMs)
            }

            override fun onEvents(player: Player, events: Player.Events) {
                // 不管哪种状态（加载中、播放中、暂停），都触发时间更新
                updateProgressUI()
            }
        })
    }


    private fun startProgressUpdates() {
        // Only one polling job runs at a time; a second call while the job is active does nothing.
        if (progressJob?.isActive == true) return
        // lifecycleScope runs the job on the main thread, so it can touch views, and cancels it
        // when the activity is destroyed.
        progressJob = lifecycleScope.launch {
            // 游标不被拖动时，才自动刷新进度条和时间
            updateProgressUI()

            // The loop ends by itself once playback stops; the update before it still runs when
            // the player is not playing.
            while (player.isPlaying) {
                delay(300) // 高频刷新
                updateProgressUI()
            }
        }
    }

    // 更新进度条和时间显示
    private fun updateProgressUI() {
        // Unknown or zero durations return early, so the divisions below never divide by zero.
        val duration = player.duration.takeIf { it > 0 } ?: return
        val currentPosition = player.currentPosition
        binding.tvDuration.setText(formatTime(duration))
        val bufferedPosition = player.bufferedPosition
        // Buffered share on the same 0 to 1000 scale; it is only written to the log.
        val buffered = (bufferedPosition * 1000 / duration).toInt()
        Log.e("buffer", "${player.bufferedPosition}>>${buffered}")
        binding.tvCurrentTime.setText(formatTime(currentPosition))
        // Example: position 45000 ms of 180000 ms gives 45000 * 1000 / 180000 = 250, a quarter of
        // the bar; both the seek bar and the progress bar get this value.
        val progress = (currentPosition * 1000 / duration).toInt()
        binding.sbSingle3.setProgress(progress.toFloat())
        binding.pbProcess.setProgress(progress, false)

    }

    // 停止进度更新
    private fun stopProgressUpdates(state: Int = 0) {
        progressJob?.cancel()
        progressJob = null
        // 特殊处理：如果是视频播放完（STATE_ENDED），从头重新播放
        if (intent.getStringExtra("type") != null && intent.getStringExtra("type") == "video" && state == Player.STATE_ENDED) {
            // Looping for the "video" type: seeking to zero with playWhenReady set starts the
            // media again.
            player.seekTo(0)          // 关键：重置播放进度到起点
            player.playWhenReady = true
        }
    }

    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        val resId =
            if (isPlaying) R.drawable.icon_mapflag_exoplayer_pause else R.drawable.icon_mapflag_exoplayer_play
        binding.btnPlayPause.setImageResource(resId)
    }

    private fun updateTimeDisplay(tv: TextView, ms: Long) {
        tv.setText(formatTime(ms))
    }

    // 格式化时间（ms转mm:ss或hh:mm:ss）
    private fun formatTime(ms: Long): String {
        // Example: 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 1:02:05; 65000 ms
        // has no hours and shows 01:05.
        val seconds = ms / 1000 % 60
        val minutes = ms / 1000 / 60 % 60
        val hours = ms / 1000 / 3600
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
        else "%02d:%02d".format(minutes, seconds)
    }

    // 判断当前是否全屏
    private fun isFullscreen(): Boolean {
        // Landscape orientation is what counts as full screen here.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }



    private fun toggleFullscreen() {
        // Flips the requested orientation to the opposite of the current one.
        if (isFullscreen()) {
            // 退出全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // 进入全屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        exoPlayer?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        // Uses the default state, so no restart check runs on stop.
        stopProgressUpdates()

    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer() {
        // Releasing frees the player's resources; clearing the field afterwards makes later reads
        // of player throw.
        exoPlayer?.apply {
            playWhenReady = false
            release()
        }
        exoPlayer = null
    }
}
