#!/usr/bin/env bash
# Stops what stubs/start.sh started.
set -uo pipefail
run=${SYRADEX_STUBS_RUN:-/tmp/syradex-stubs}
for pidfile in "$run"/*.pid; do
  [ -e "$pidfile" ] || continue
  kill "$(cat "$pidfile")" 2>/dev/null
  rm -f "$pidfile"
done
pgbin=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1)
if [ -n "$pgbin" ] && [ -f "$run/pgdata/PG_VERSION" ]; then
  su postgres -s /bin/bash -c "$pgbin/pg_ctl -D $run/pgdata -m fast stop" >/dev/null 2>&1 || true
fi
echo "stand-ins stopped"
