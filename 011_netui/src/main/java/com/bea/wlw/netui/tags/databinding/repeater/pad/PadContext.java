package com.bea.wlw.netui.tags.databinding.repeater.pad;

/**
 * How a repeater pads its items: at most maxRepeat items are rendered, and the pad text fills up to
 * minRepeat. A negative limit is no limit.
 */
public class PadContext
{
    private final String padText;
    private final int minRepeat;
    private final int maxRepeat;

    public PadContext(String padText, int minRepeat, int maxRepeat)
    {
        this.padText = padText;
        this.minRepeat = minRepeat;
        this.maxRepeat = maxRepeat;
    }

    /** Whether count items reach the maximum. */
    public boolean checkMaxRepeat(int count)
    {
        // Example: with maxRepeat 3, count 3 is true. A negative maximum is never reached.
        return maxRepeat >= 0 && count >= maxRepeat;
    }

    /** Whether count items reach the minimum. */
    public boolean checkMinRepeat(int count)
    {
        // Example: with minRepeat 2 and 1 item this is false, so padding is still due. A negative
        // minimum is always met.
        return minRepeat < 0 || count >= minRepeat;
    }

    public String getPadText()
    {
        return padText;
    }

    public String toString()
    {
        return "PadContext[padText=" + padText + ", minRepeat=" + minRepeat + ", maxRepeat=" + maxRepeat + "]";
    }
}
