/*
 * Eight operation kinds, from Export and Print to FTPAlert.
 */
package com.ixvalia.services.usagelogging;

public enum OperationTypeValues {
    Export,
    Save,
    Print,
    Online,
    Email,
    Cite,
    SaveToMR,
    FTPAlert
}
