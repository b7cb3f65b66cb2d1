package model;

/**
 * One finished challenge as the history list shows it, in HistoryRecord's shape.
 */
public final class WeightRecord {
    public String begin;
    public String end;
    public String change;
    public boolean medal;
}
