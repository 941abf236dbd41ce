/*
 * Twenty-five search method constants; valueOf and ordinal depend on the exact identifiers and
 * their declaration order, so edits here change those mappings.
 */
package com.ixvalia.services.usagelogging;

public enum SearchMethodTypes {
    Basic,
    Advanced,
    CommandLine,
    TextMatch,
    CitedReferences,
    LookUpCitation,
    Publication,
    FiguresAndTables,
    Widget,
    QuickSearch,
    Filters,
    SmartSearch,
    SearchWithin,
    DocumentLinks,
    TopicPaths,
    Obituary,
    Combined,
    DataReports,
    NYTIndex,
    DocviewIndexTerms,
    SearchByFilterTerms,
    LookUpPatent,
    OpenURLMultipleMatchPage,
    OpenURLResolution,
    PublicationSearchWithin
}
