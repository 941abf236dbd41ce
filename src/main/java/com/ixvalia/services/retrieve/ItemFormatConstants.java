/*
 * Formats an item can be retrieved in, from citations and text to images, media, supporting files
 * and links. Enum valueOf matches exact identifiers and ordinal follows declaration order, so
 * renaming or reordering constants changes how stored names or positions map back.
 */
package com.ixvalia.services.retrieve;

/**
 * Contains the list of item format constants.
 */
public enum ItemFormatConstants {
	Citation,
	Abstract,
	AbstractPreview,
	Text,
	TextWithInlineImages,
	InlineImage,
	DocumentImage,
	SinglePageImage,
	PageMap,
	FullTextPreview,
	VideoEmbedded,
	VideoDownload,
	AudioEmbedded,
	AudioDownload,
	IdxParent,
	IdxChild,
	IdxImage,
	CodeScript,
	Presentation,
	Spreadsheet,
	WebPage,
	ZipFile,
	Data,
	Other,
	Unknown,
    Document,
	Thumbnail,
	SupportingVideo,
	SupportingAudio,
	SupportingCodeScript,
	SupportingImage,
	SupportingPDF,
	SupportingPresentation,
	SupportingSpreadsheet,
	SupportingText,
	SupportingWebPage,
	SupportingZipFile,
	SupporingData,
	SupportingOther,
	SupportingUnknown,

	BriefCitationAbstract,
	BriefCitation,
	LinkOut,
    ResultItem,
    PatentFamily,
    KWIC,
    Dataset,
    PDFLink,
    PDFPage;	
}
