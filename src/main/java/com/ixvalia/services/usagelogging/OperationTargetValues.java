/*
 * Operation target constants; valueOf needs their exact case, such as personalProfile or Xml.
 */
package com.ixvalia.services.usagelogging;

public enum OperationTargetValues {
    Procite,
    EndNote,
    RefWork,
    TextFile,
    PDFFile,
    Word,
    Powerpoint,
    personalProfile,
    exportDirect,
    exportRISFile,
    HTML,
    RTF,
    Xml,
    DataStar,
    BizInt,
    Excel,
    EasyBib
}
