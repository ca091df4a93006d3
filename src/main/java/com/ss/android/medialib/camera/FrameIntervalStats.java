/*
 * Collects the gaps between successive frame timestamps and reports their mean, their population
 * standard deviation and the ratio of the two, each rounded to four decimal places. The stats are
 * computed lazily and kept until the next addTimestamp or reset.
 */
package com.ss.android.medialib.camera;

import java.math.BigDecimal;
import java.util.LinkedList;

public class FrameIntervalStats {
    private LinkedList<Double> intervals = new LinkedList<>();

    private double lastTimestamp = -1;
    private double mean = -1;
    private double stdDev = -1;

    public FrameIntervalStats() {
    }

    /**
     * The first timestamp after construction or reset stores an interval of 0, which counts toward
     * the stats. Example: timestamps 0, 33, 66 give intervals 0, 33, 33, a mean of 22 and a stdDev
     * of sqrt(726/3) = 15.5563.
     */
    public void addTimestamp(double timestamp) {
        if (intervals.size() == 0) {
            intervals.offer(0d);
        } else {
            intervals.add(timestamp - lastTimestamp);
        }

        lastTimestamp = timestamp;
        mean = -1;
        stdDev = -1;
    }

    public void reset() {
        this.intervals.clear();
        this.mean = -1;
        this.stdDev = -1;
        this.lastTimestamp = -1;
    }

    /**
     * 获取相机帧间隔的标准偏差.
     *
     * @return 标准偏差，无数据时返回-1
     */
    public double getStdDev() {
        if (this.intervals.size() <= 0) {
            return -1;
        }

        // Stats are cached, with -1 meaning unset; addTimestamp() and reset() set them back to -1.
        if (this.mean < 0 || this.stdDev < 0) {
            this.computeStats();
        }

        return this.stdDev;
    }

    public double getMean() {
        if (this.intervals.size() <= 0) {
            return -1;
        }

        if (this.mean < 0 || this.stdDev < 0) {
            this.computeStats();
        }

        return this.mean;
    }

    public double getVariationRatio() {
        if (this.intervals.size() <= 0) {
            return -1;
        }

        double stdDev = this.getStdDev();
        double mean = this.getMean();
        // 平均间隔为0时无法计算比值
        if (mean == 0) {
            return -1;
        }

        // With the example above this is 15.5563 / 22, rounded to 0.7071; a single timestamp gives
        // a mean of 0 and so returns -1.
        return roundTo4Places(stdDev / mean);
    }

    private void computeStats() {
        int n = this.intervals.size();

        double sum = 0;
        for (int i = 0; i < intervals.size(); ++i) {
            sum += intervals.get(i);
        }


        // The mean is rounded before the deviations are taken, and the variance divides by n, not
        // n - 1.
        mean = roundTo4Places(sum / n);

        sum = 0;
        for (int i = 0; i < intervals.size(); ++i) {
            sum += Math.pow(intervals.get(i) - mean, 2);
        }

        stdDev = roundTo4Places(Math.sqrt(sum / n));
    }

    private double roundTo4Places(double value) {
        // new BigDecimal(double) takes the double's exact binary value, so the HALF_DOWN tie rule
        // applies only when that value sits exactly halfway.
        return new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }
}
