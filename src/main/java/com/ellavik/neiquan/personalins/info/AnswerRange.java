package com.ellavik.neiquan.personalins.info;

/**
 * A blank in a fill-in question: the character range [start, end) of the text.
 */
public class AnswerRange {
    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
