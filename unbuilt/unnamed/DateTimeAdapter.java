/*
 * Converts LocalDateTime or OffsetTime values to and from a two-field object form, choosing the
 * field pair by kind and handing each part to one of two nested vd2 adapters. b walks the fields
 * by name, keeps the last value seen for each known name, calls h0 for any other name, then
 * requires both parts before combining them. c emits the same names in a fixed order, so its
 * output always carries both fields. One instance handles only its own kind; a value of the other
 * type fails the cast in c.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeAdapter extends vd2 {
   // 0: LocalDateTime, otherwise OffsetTime
   public final int kind;
   // Date adapter for kind 0, time adapter otherwise
   public final vd2 timeAdapter;
   // Time adapter for kind 0, offset adapter otherwise
   public final vd2 offsetAdapter;

   /**
    * The first argument becomes timeAdapter and the second offsetAdapter whatever the kind, so for
    * kind 0 callers pass the date adapter first and the time adapter second.
    */
   public DateTimeAdapter(vd2 timeAdapter, vd2 offsetAdapter, int kind) {
      super();
      this.kind = kind;
      this.timeAdapter = timeAdapter;
      this.offsetAdapter = offsetAdapter;
   }

   @Override
   public final Object b(sx0 reader) throws MalformedURLException, UnknownHostException, JsonDecodeException {
      switch (this.kind) {
         case 0: {
            reader.n();
            LocalDate date = null;
            LocalTime time = null;
            // The loop runs until a0 returns 4; each pass takes a name from U and then consumes
            // its value through one of the adapters or through h0.
            while (reader.a0() != 4) {
               String name = reader.U();
               if (name.equals("date")) {
                  date = (LocalDate)this.timeAdapter.b(reader);
               } else if (name.equals("time")) {
                  time = (LocalTime)this.offsetAdapter.b(reader);
               } else {
                  reader.h0();
               }
            }

            reader.H();
            // A missing field leaves its local null; both are handed to AdapterUtils.requireField
            // with their names before LocalDateTime.of, which itself rejects null arguments.
            AdapterUtils.requireField(date, "date", reader);
            AdapterUtils.requireField(time, "time", reader);
            return LocalDateTime.of(date, time);
         }
         default: {
            reader.n();
            LocalTime time = null;
            ZoneOffset offset = null;
            while (reader.a0() != 4) {
               String name = reader.U();
               if (name.equals("offset")) {
                  // Here offsetAdapter yields the ZoneOffset and timeAdapter the LocalTime, the
                  // reverse of the kind 0 mapping, where the time field goes through
                  // offsetAdapter.
                  offset = (ZoneOffset)this.offsetAdapter.b(reader);
               } else if (name.equals("time")) {
                  time = (LocalTime)this.timeAdapter.b(reader);
               } else {
                  reader.h0();
               }
            }

            reader.H();
            AdapterUtils.requireField(time, "time", reader);
            AdapterUtils.requireField(offset, "offset", reader);
            return OffsetTime.of(time, offset);
         }
      }
   }

   @Override
   public final void c(ey0 writer, Object value) throws IOException {
      switch (this.kind) {
         case 0: {
            LocalDateTime dateTime = (LocalDateTime)value;
            writer.p();
            writer.I("date");
            this.timeAdapter.c(writer, dateTime.toLocalDate());
            writer.I("time");
            this.offsetAdapter.c(writer, dateTime.toLocalTime());
            writer.H();
            break;
         }
         default: {
            OffsetTime time = (OffsetTime)value;
            writer.p();
            writer.I("time");
            this.timeAdapter.c(writer, time.toLocalTime());
            writer.I("offset");
            this.offsetAdapter.c(writer, time.getOffset());
            writer.H();
         }
      }
   }
}
