/*
 * Builds a JSON upload payload of the form {"tokens": {...}, "events": [...]} from database
 * cursors and, when the cache is enabled, from EventCache, then records which events were sent.
 * buildPayload picks a limited or an unlimited path from the unified_logging_event_limit setting.
 * It turns token rows into a key/value object with readTokens and event rows into objects with
 * readEvents or readEventsByPosition, then interleaves cached events with mergeByTime. After
 * upload, markEventsSent walks the events by id and routes each one either to
 * EventCache.sentCounts or to the database helper. Every cursor buildPayload opens is closed
 * before it returns.
 */
package com.facebook.ads.p.n;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloadBuilder
  implements b_2.c_2
{
  /**
   * Used to read the event limit setting and the EventCache contents in buildPayload.
   */
  public Context context;
  /**
   * Source of every cursor read in buildPayload, and the target for ids of sent events that
   * EventCache does not hold.
   */
  public com.facebook.ads.p.g.DatabaseHelper databaseHelper;

  public EventPayloadBuilder(Context paramContext, com.facebook.ads.p.g.DatabaseHelper paramDatabaseHelper)
  {
    this.context = paramContext;
    this.databaseHelper = paramDatabaseHelper;
  }

  /**
   * Writes one JSON object per row, reading columns through the column indexes in EventsTable.
   */
  public final JSONArray readEvents(Cursor paramCursor)
    throws JSONException
  {
    JSONArray localJSONArray = new JSONArray();
    // Rewinding to before the first row lets the loop start at row 0, whatever position an earlier
    // read left the cursor in.
    paramCursor.moveToPosition(-1);
    while (paramCursor.moveToNext())
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("id", paramCursor.getString(com.facebook.ads.p.g.EventsTable.ID.index));
      localJSONObject.put("token_id", paramCursor.getString(com.facebook.ads.p.g.EventsTable.TOKEN_ID.index));
      localJSONObject.put("type", paramCursor.getString(com.facebook.ads.p.g.EventsTable.TYPE.index));
      // Stored as a double; this is the key mergeByTime orders events by.
      localJSONObject.put("time", paramCursor.getDouble(com.facebook.ads.p.g.EventsTable.TIME.index));
      localJSONObject.put("session_time", paramCursor.getDouble(com.facebook.ads.p.g.EventsTable.SESSION_TIME.index));
      localJSONObject.put("session_id", paramCursor.getString(com.facebook.ads.p.g.EventsTable.SESSION_ID.index));
      String str = paramCursor.getString(com.facebook.ads.p.g.EventsTable.DATA.index);
      // A null data column becomes an empty object. A non-JSON string throws JSONException, which
      // aborts the whole array and, through buildPayload, makes the payload null.
      localJSONObject.put("data", str != null ? new JSONObject(str) : new JSONObject());
      localJSONObject.put("attempt", paramCursor.getString(com.facebook.ads.p.g.EventsTable.ATTEMPT.index));
      localJSONArray.put(localJSONObject);
    }
    return localJSONArray;
  }

  /**
   * Same output as readEvents, but reads fixed column positions. Rewinds because readTokens may already have
   * consumed this cursor.
   */
  public final JSONArray readEventsByPosition(Cursor paramCursor)
    throws JSONException
  {
    JSONArray localJSONArray = new JSONArray();
    paramCursor.moveToPosition(-1);
    while (paramCursor.moveToNext())
    {
      JSONObject localJSONObject = new JSONObject();
      // These positions follow the limited event query's layout: 0 token id, 2 event id, 4 type, 5
      // time, 6 session time, 7 session id, 8 data, 9 attempt. Column 1 is the value that
      // readTokens pairs with column 0.
      localJSONObject.put("id", paramCursor.getString(2));
      localJSONObject.put("token_id", paramCursor.getString(0));
      localJSONObject.put("type", paramCursor.getString(4));
      localJSONObject.put("time", paramCursor.getDouble(5));
      localJSONObject.put("session_time", paramCursor.getDouble(6));
      localJSONObject.put("session_id", paramCursor.getString(7));
      String str = paramCursor.getString(8);
      localJSONObject.put("data", str != null ? new JSONObject(str) : new JSONObject());
      localJSONObject.put("attempt", paramCursor.getString(9));
      localJSONArray.put(localJSONObject);
    }
    return localJSONArray;
  }

  /**
   * Merges two event arrays by their "time" value, taking at most paramInt events.
   */
  public static JSONArray mergeByTime(JSONArray paramJSONArray1, JSONArray paramJSONArray2, int paramInt)
  {
    // A null side returns the other array itself, without applying paramInt; if both are null the
    // result is null.
    if (paramJSONArray1 == null)
      return paramJSONArray2;
    if (paramJSONArray2 == null)
      return paramJSONArray1;
    int i = paramJSONArray1.length();
    int j = paramJSONArray2.length();
    JSONArray localJSONArray = new JSONArray();
    int k = 0;
    int m = 0;
    JSONObject localJSONObject1 = null;
    JSONObject localJSONObject2 = null;
    // Double.MAX_VALUE marks an empty slot, so a side holding nothing never wins the comparison.
    double d1 = Double.MAX_VALUE;
    double d2 = Double.MAX_VALUE;
    while (((k < i) || (m < j)) && (paramInt > 0))
    {
      // Each side holds at most one pending object, and a new one is read only after the held one
      // has been emitted. An entry that is not an object, or that lacks a numeric time, is
      // dropped, but its index is still consumed.
      if ((k < i) && (localJSONObject1 == null))
      {
        d1 = Double.MAX_VALUE;
        try
        {
          localJSONObject1 = paramJSONArray1.getJSONObject(k);
          d1 = localJSONObject1.getDouble("time");
        }
        catch (JSONException localJSONException)
        {
          localJSONObject1 = null;
        }
        k++;
      }
      if ((m < j) && (localJSONObject2 == null))
      {
        d2 = Double.MAX_VALUE;
        try
        {
          localJSONObject2 = paramJSONArray2.getJSONObject(m);
          d2 = localJSONObject2.getDouble("time");
        }
        catch (JSONException localJSONException)
        {
          localJSONObject2 = null;
        }
        m++;
      }
      // Both reads failed this round, so nothing is emitted and the limit is not charged.
      if ((localJSONObject1 == null) && (localJSONObject2 == null))
        continue;
      // Ties go to the first array: if both events are at time 5, the first array's event is
      // emitted first.
      if ((localJSONObject1 != null) && (!(d2 < d1)))
      {
        localJSONArray.put(localJSONObject1);
        localJSONObject1 = null;
        d1 = Double.MAX_VALUE;
      }
      else
      {
        localJSONArray.put(localJSONObject2);
        localJSONObject2 = null;
        d2 = Double.MAX_VALUE;
      }
      paramInt--;
    }
    // The loop ends once both indexes are exhausted, even if one object is still held; at most one
    // can be, and it is appended if the limit allows. Example with limit 3, first [1,3] and second
    // [2]: the loop emits 1, then 2, then exits holding 3 and appends it, giving [1,2,3]. With
    // limit 2 the result is [1,2].
    if (paramInt > 0)
    {
      if (localJSONObject1 != null)
        localJSONArray.put(localJSONObject1);
      else if (localJSONObject2 != null)
        localJSONArray.put(localJSONObject2);
    }
    return localJSONArray;
  }

  /**
   * Reads from the cursor's current position without rewinding and maps column 0 to column 1 for
   * each remaining row. A repeated key keeps the last row's value, and a cursor already at its end
   * yields an empty object.
   */
  public final JSONObject readTokens(Cursor paramCursor)
    throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    while (paramCursor.moveToNext())
      localJSONObject.put(paramCursor.getString(0), paramCursor.getString(1));
    return localJSONObject;
  }

  /**
   * Returns null when neither source has events, or when any JSONException occurs, because retVal
   * is set only after the payload is complete.
   */
  public JSONObject buildPayload()
  {
    Cursor limitedTokenCursor = null;
    Cursor tokenCursor = null;
    Cursor eventCursor = null;
    Cursor limitedEventCursor = null;
    int eventsToSend = -1;
    JSONObject retVal = null;

    // A positive limit selects the limited path; zero or any negative value, such as the -1 also
    // passed in this call, selects the unlimited path.
    eventsToSend = com.facebook.ads.p.m.a_2.e(this.context).a("unified_logging_event_limit", -1);

    try {
      if(eventsToSend > 0) {
      limitedTokenCursor = this.databaseHelper.d();
      limitedEventCursor = this.databaseHelper.a(eventsToSend);

      int eventsCount = limitedEventCursor.getCount();

      JSONObject tokens = null;
      JSONArray events = null;
      if (eventsCount > 0) {
          // Tokens come from the event cursor itself. Its later rewind in readEventsByPosition makes sharing it safe.
          tokens = readTokens(limitedEventCursor);
          events = readEventsByPosition(limitedEventCursor);
      }

      // Cached events go first in the merge, so they win time ties. If the database gave no
      // events, mergeByTime returns the cached array unchanged. Example: a limit of 10 with 6
      // database rows and 8 cached events yields the first 10 events in merged time order.
      if (com.facebook.ads.p.m.a_2.c(this.context)) {
        JSONArray localJSONArray1 = com.facebook.ads.p.h.EventCache.a(this.context, eventsToSend);
        if (localJSONArray1.length() > 0)
          events = mergeByTime(localJSONArray1, events, eventsToSend);
      }
      // Events can exist without tokens, for example when only the cache supplied events; the
      // payload then carries events alone.
      if(events != null) {
        JSONObject payload = new JSONObject();
        if (tokens != null) {
          payload.put("tokens", tokens);
        }
        payload.put("events", events);
        retVal = payload;
      }
      } else {
        int total = 0;
        tokenCursor = this.databaseHelper.f();
        eventCursor = this.databaseHelper.e();

        JSONObject tokens = null;
        JSONArray events = null;
        // Tokens and events are read only when both cursors have rows, so database events without
        // tokens are left out on this path.
        if(tokenCursor.getCount() > 0 && eventCursor.getCount() > 0) {
          tokens = readTokens(tokenCursor);
          events = readEvents(eventCursor);
          total = total + events.length();
        }

        if (com.facebook.ads.p.m.a_2.c(this.context)) {
          JSONArray localJSONArray = com.facebook.ads.p.h.EventCache.a(this.context, -1);
          if(localJSONArray.length() > 0) {
            // The limit is the cache size plus the database count, so nothing is cut off: 3
            // database events and 2 cached events give a limit of 5.
            events = mergeByTime(localJSONArray, events, localJSONArray.length() + total);
          }
        }
        if(events != null) {
          JSONObject payload = new JSONObject();
          if (tokens != null) {
            payload.put("tokens", tokens);
          }
          payload.put("events", events);
          retVal = payload;
        }
      }
    } catch (JSONException localJSONException) {
    } finally {
      // Closes whichever cursors were opened, whether the build succeeded or failed.
      if (limitedTokenCursor != null)
        limitedTokenCursor.close();
      if (limitedEventCursor != null)
        limitedEventCursor.close();
      if (tokenCursor != null)
        tokenCursor.close();
      if (eventCursor != null)
        eventCursor.close();
    }
    return retVal;
  }

  /**
   * Entries that are not objects, or that lack a string id, are skipped silently; the rest go to
   * markEventSent one at a time in array order.
   */
  public void markEventsSent(JSONArray paramJSONArray)
  {
    for (int i = 0; ; i++)
    {
      if (i >= paramJSONArray.length())
        return;
      try
      {
        String str = paramJSONArray.getJSONObject(i).getString("id");
        markEventSent(str);
      }
      catch (JSONException localJSONException)
      {
      }
    }
  }

  public final void markEventSent(String paramString)
  {
    // Ids known to EventCache only have a counter raised in EventCache.sentCounts, starting at 1. Any other id goes to
    // the database helper.
    if ((com.facebook.ads.p.h.EventCache.eventIds.contains(paramString)) || (com.facebook.ads.p.h.EventCache.sentCounts.containsKey(paramString)))
    {
      Integer localInteger = com.facebook.ads.p.h.EventCache.sentCounts.get(paramString);
      // Example: an id that is in eventIds but has no count stores 1; marking it again removes
      // that entry and stores 2.
      if (localInteger == null)
        localInteger = Integer.valueOf(0);
      else
        com.facebook.ads.p.h.EventCache.sentCounts.remove(paramString);
      com.facebook.ads.p.h.EventCache.sentCounts.put(paramString, Integer.valueOf(1 + localInteger.intValue()));
    }
    else
    {
      this.databaseHelper.a(paramString);
    }
  }
}
