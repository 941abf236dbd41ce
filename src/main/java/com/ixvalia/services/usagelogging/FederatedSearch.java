package com.ixvalia.services.usagelogging;

/**
 * Used for building the ticket for Federated Searching.
 * 
 */
public class FederatedSearch {

    // usage value used in passing the Federated search ticket
    public static final String FEDERATED_SEARCH_USAGE = "PQFedSearch";

}
