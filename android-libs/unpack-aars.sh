#!/usr/bin/env bash
# Unzips each AAR into target/aar/<name>/ and its classes.jar into target/classes (test AARs: into
# target/test-aar-classes), since Maven puts no AAR on a class path.
set -euo pipefail
target=$1
unpack() { # $1: folder of .aar files, $2: where the classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-aar-classes"
