package app.util.youtube;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the video id out of a YouTube link (youtu.be/ID, youtube.com/watch?v=ID, /embed/ID,
 * /v/ID, /shorts/ID).
 */
public class YoutubeIdParser {

    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:.*[?&]v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])");

    /** The video id, or null when the link names none. */
    public static String extractVideoId(String url) {
        Matcher m = VIDEO_ID.matcher(url.trim());
        return m.find() ? m.group(1) : null;
    }
}
