/*
 * String names for index fields, from people and places to papers, schools and series. As
 * compile-time constants their text is inlined into callers, which must be recompiled if a value
 * changes.
 */
package com.ixvalia.services.nytindex;

public interface NytIndexConstants {
    public static final String AUTHOR = "Author";
    public static final String COMMITTEE_MEMBER = "CommitteeMember";
    public static final String COMPANY = "Company";
    public static final String PAPER_ADVISOR = "PaperAdvisor";
    public static final String PAPER_CATEGORY = "PaperCategory";
    public static final String PAPER_KEYWORD = "PaperKeyword";
    public static final String PAPER_SUBJECT = "PaperSubject";
    public static final String PERSON = "Person";
    public static final String PLACE = "Place";
    public static final String SCHOOL_LOCATION = "SchoolLocation";
    public static final String SCHOOL_NAME = "SchoolName";
    public static final String SUBJECT = "Subject";
    public static final String CRI_SERIES = "CriSeries";
    public static final String ARTICLE_TYPE = "ArticleType";
    public static final String MARKET_SEGMENT = "MarketSegment";
    public static final String SPEAKER_NAME = "SpeakerName";
    /**
     * Year, month and day are the single letters Y, M and D, unlike the whole words used above.
     */
    public static final String YEAR = "Y";
    public static final String MONTH = "M";
    public static final String DAY = "D";
}
