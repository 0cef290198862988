#!/usr/bin/env bash
# Starts the stand-ins of the outside systems (see README): PostgreSQL as the EBS database on
# 127.0.0.1:55432 (database ebs, loaded from stubs/ebs/*.sql), and each HTTP stand-in of this
# folder (magento.py, misyradex.py, infoaval.py) that exists. Safe to run twice.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
run=${SYRADEX_STUBS_RUN:-/tmp/syradex-stubs}
pgport=${EBS_DB_PORT:-55432}
mkdir -p "$run"

# --- EBS stand-in: PostgreSQL ---
pgbin=$(dirname "$(ls /usr/lib/postgresql/*/bin/initdb 2>/dev/null | sort -V | tail -1)")
if [ ! -x "$pgbin/initdb" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
  pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
fi
pgdata=$run/pgdata
as_pg() { if [ "$(id -un)" = postgres ]; then "$@"; else su postgres -s /bin/bash -c "$(printf '%q ' "$@")"; fi; }
chown postgres "$run" 2>/dev/null || true
if [ ! -f "$pgdata/PG_VERSION" ]; then
  as_pg "$pgbin/initdb" -D "$pgdata" -A trust -U postgres -E UTF8 >/dev/null
fi
if ! as_pg "$pgbin/pg_ctl" -D "$pgdata" status >/dev/null 2>&1; then
  as_pg "$pgbin/pg_ctl" -D "$pgdata" -l "$run/postgres.log" -w \
    -o "-h 127.0.0.1 -p $pgport -k $run" start >/dev/null
fi
psql_ebs() { PGOPTIONS="-c client_min_messages=warning" psql -h 127.0.0.1 -p "$pgport" -U postgres -v ON_ERROR_STOP=1 -q "$@"; }
psql_ebs -d postgres -c "DROP DATABASE IF EXISTS ebs WITH (FORCE)" -c "CREATE DATABASE ebs"
for f in "$here"/ebs/*.sql; do
  [ -e "$f" ] && psql_ebs -d ebs -f "$f"
done
echo "EBS stand-in (PostgreSQL) on 127.0.0.1:$pgport, database ebs"

# --- HTTP stand-ins ---
declare -A ports=([magento]=${MAGENTO_PORT:-9081} [misyradex]=${MISYRADEX_PORT:-9082} [infoaval]=${INFOAVAL_PORT:-9083})
for name in magento misyradex infoaval; do
  [ -f "$here/$name.py" ] || continue
  port=${ports[$name]}
  if ! { [ -f "$run/$name.pid" ] && kill -0 "$(cat "$run/$name.pid")" 2>/dev/null; }; then
    nohup python3 "$here/$name.py" "$port" >"$run/$name.log" 2>&1 &
    echo $! >"$run/$name.pid"
  fi
  for _ in $(seq 1 50); do
    python3 -c "import socket,sys; socket.create_connection(('127.0.0.1', int(sys.argv[1])), 1)" "$port" 2>/dev/null && break
    sleep 0.2
  done
  echo "$name stand-in on 127.0.0.1:$port"
done
