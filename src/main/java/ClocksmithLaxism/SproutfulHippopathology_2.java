package ClocksmithLaxism;

/**
 * Reply of a video-time credit request; the time granted is the configured video time.
 */
public class SproutfulHippopathology_2 {
}
