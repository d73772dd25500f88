/*
 * Merges an enrich result into the original message: the original map body gains a packages entry
 * holding the reply's list body, and the original exchange is returned.
 */
package com.selribex;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.camel.AggregationStrategy;
import org.apache.camel.Exchange;

public class MyAggregator implements AggregationStrategy {
    @Override
    public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
        HashMap materialRow = (HashMap) oldExchange.getIn().getBody();
        System.out.println(materialRow);
        ArrayList<HashMap> packageRows = (ArrayList) newExchange.getIn().getBody();
        System.out.println(packageRows);
        materialRow.put("packages", packageRows);
        oldExchange.getIn().setBody(materialRow);
        System.out.println(oldExchange.getIn().getBody());
        return oldExchange;
    }
}
