package app.ui;

/**
 * The screen, keyboard and UI lock helpers of DensityUtils under the name most callers use.
 */
public class UiUtils extends DensityUtils {
}
