package kotlin.io.path

import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent

// Keeps construction of newer-API media classes out of the callers' own bytecode.
public object `DefaultCopyActionContext$$ExternalSyntheticApiModelOutline0` {
    /**
     * These overloads share the name m and differ only in parameters, so a new one with the same
     * parameter types would clash.
     */
    @JvmStatic
    public fun m(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // Arguments go in width, height, frame-rate order, and swapping them still compiles.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    public fun m(): AudioTrack.Builder {
        return AudioTrack.Builder()
    }

    @JvmStatic
    public fun m_3() {
    }

    @JvmStatic
    public fun m(trackType: Int): TrackChangeEvent.Builder {
        return TrackChangeEvent.Builder(trackType)
    }

    @JvmStatic
    public fun `m$1`() {
    }

    @JvmStatic
    public fun `m$2`() {
    }

    @JvmStatic
    public fun m_2(): PlaybackMetrics.Builder {
        return PlaybackMetrics.Builder()
    }
}
