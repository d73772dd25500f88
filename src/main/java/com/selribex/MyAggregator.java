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
        HashMap oldEx = (HashMap) oldExchange.getIn().getBody();
        System.out.println(oldEx);
        ArrayList<HashMap> newEx = (ArrayList) newExchange.getIn().getBody();
        System.out.println(newEx);
        oldEx.put("packages", newEx);
        Exchange result = oldExchange;
        result.getIn().setBody(oldEx);
        System.out.println(result.getIn().getBody());
        return result;
    }
}
