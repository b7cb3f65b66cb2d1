/*
 * Plain holder for one Historytb row, filled by HistoryRepository.loadHistory.
 */
package app.support;

public final class HistoryRecord {
    public int historyId;
    public String begin;
    public String end;
    public String change;
    public boolean medal;
}
