package com.ixvalia.services.usermigration;

/**
 * Constant names are identifiers, so renaming one changes its name() and valueOf() results.
 */
public enum LegacyApplications {
	// Enum to identify various legacy applications.
	PQ, CSA, DATASTAR, DIALOG;
}
