/*
 * Shares one static flag across the whole process. It starts false, and the only write shown sets
 * it true.
 */
package ads;

/**
 * Set once the application has started the ad SDK.
 */
public class AdSdkHolder {
    public static boolean initialized = false;
}
